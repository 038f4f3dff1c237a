package com.lorlatec.bundlesaver

/**
 * 512 * 1024 = 524288 bytes.
 */
const val DEFAULT_BUNDLE_SIZE_LIMIT_BYTES = 512 * 1024
