/*
 * Pairs a law section with its images and prepares that section for one display language.
 */
package com.lanrifen.model

import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode

class LawSectionWithImages(
        val lawSection: LawSection,
        val sectionImages: List<LawSectionImage>
) {

    /**
     * Mutates and returns the wrapped section itself; sections without an explanation ignore
     * defaultDisplayMode.
     */
    fun sectionWithGallery(langCode: String, defaultDisplayMode: ChangelogDisplayMode): LawSection {
        lawSection.displayMode = if (lawSection.hasExplanation()) defaultDisplayMode else ChangelogDisplayMode.NORMAL_MODE
        lawSection.images = sectionImages.filter {
            it.languageCode == langCode && it.displayedInGallery
        }
        return lawSection
    }
}
