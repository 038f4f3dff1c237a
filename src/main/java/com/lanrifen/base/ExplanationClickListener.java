package com.lanrifen.base;

/**
 * Called when an added or deleted explanation in a law text is tapped.
 */
public interface ExplanationClickListener {
    void onExplanationClick(String explanationText);
}
