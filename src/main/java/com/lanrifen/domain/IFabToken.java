package com.lanrifen.domain;

/**
 * Declares no members, so equals and hashCode compare identity only.
 */
public class IFabToken {
}
