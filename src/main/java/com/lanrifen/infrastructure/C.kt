package com.lanrifen.infrastructure

/**
 * Constants grouped by kind; each group is reached as C.Group.NAME through its companion object.
 */
object C {

    interface Integer {
        companion object {
            const val MAX_BADGE_COUNT = 99
            const val POLISH_POSTAL_CODE_LENGTH = 5
            const val RC_SETTINGS = 35
            const val RC_LAW_READER = 54
            const val RC_APP_SYSTEM_SETTINGS = 534
            const val RC_RESTART_APP = 1426

            //value sent with the X-Android-Cache-Time header
            const val HEADER_VALUE_ANDROID_CACHE_TIME = 12

            const val RC_RENAME_FOLDER = 53
            const val RC_ADD_FAV_FOLDER = 200
        }
    }

    interface URL {
        companion object {
            const val ifabTwitterUrl = "https://twitter.com/TheIFAB"                    //official Twitter IFAB page
            const val ifabFacebookUrl = "https://www.facebook.com/theifab/"             //official Facebook IFAB page
            const val ifabWwwUrl = "https://www.theifab.com/contact"                    //official IFAB site
            const val ifabLinkedInUrl = "https://ch.linkedin.com/company/the-ifab"      //official LinkedIn IFAB page
            const val nativeFacebookUri = "fb://facewebmodal/f?href="                 //a special url to open a page in the FB app
            const val nativeFacebookApiUri = "com.facebook.katana"                      //package name of the FB app
            const val nativeTwitterUri = "twitter://user?user_id="                    //a special url to open Twitter by entering its ID
            const val nativeTwitterApiUri = "com.twitter.android"                       //package name of the Twitter app
            /**
             * Long id appended to nativeTwitterUri to build the Twitter app link.
             */
            const val ifabTwitterUserId = 703177200778883072L                           //IFAB Twitter user id
        }
    }

    /**
     * Inside C this name shadows kotlin.String, so a String type written here means this
     * interface, not text.
     */
    interface String {
        companion object {
            const val EMPTY_STRING = ""
            const val HEADER_NAME_CACHE = "Cache-Control"
            const val SPACE = " "

            const val HEADER_NAME_ANDROID_CACHE_TIME = "X-Android-Cache-Time"
            /**
             * An Int sentinel meaning no resource id, even though it sits among the string
             * constants.
             */
            const val NO_RES_ID = -1

            /**
             * Keys are prefixed with the activity name so they stay distinct from other extras in
             * the same Intent.
             */
            const val FOLDERS_PICKER_ACTIVITY_EXTRA_HAS_AT_LEAST_ONE_FOLDER = "FoldersPickerActivity:EXTRA_HAS_AT_LEAST_ONE_FOLDER"
            const val FOLDERS_PICKER_ACTIVITY_EXTRA_LAW_SECTION = "FoldersPickerActivity:EXTRA_LAW_SECTION"
            const val FOLDERS_PICKER_ACTIVITY_EXTRA_FAV_FOLDER = "FoldersPickerActivity:EXTRA_FAV_FOLDER"
            const val LAW_SEARCH_ACTIVITY_EXTRA_FAV_FOLDER = "LawSearchActivity:EXTRA_FAV_FOLDER"
        }
    }

    interface IntentKeys {
        companion object {
            const val isDrawerOpenedFromHomeScreen = "isDrawerOpenedFromHomeScreen"
        }
    }

    interface Size {
        companion object {
            const val MIN_AMOUNT_OF_LAWS = 17L
        }
    }

    interface MenuHelper {
        /**
         * Mutable process-wide flag shared by every caller; it starts as true again only when a
         * new process loads the class.
         */
        companion object {
            /**
             * Indicates whether the menu should be opened with the default preselected screen
             */
            var shouldMenuBeOpenWithDefaultPreselectedScreen: Boolean = true
        }
    }

    interface Length {
        companion object {
            const val NOTE_CONTEXT_RANGE = 50
        }
    }

    interface Format {
        companion object {
            /**
             * Local date-time with 24-hour hours, no fraction of a second and no zone, always 19
             * characters long.
             */
            const val DATE_TIME_HAWK = "yyyy-MM-dd'T'HH:mm:ss"
        }
    }

    interface RequestCode {
        companion object {
            const val RC_VERSION_PICKER = 110
            const val RC_LANGUAGE_PICKER = 111
            const val RC_APPEARANCE_PICKER = 112
            const val RC_QA_SETTINGS = 113
            const val RC_CREATE_FOLDER = 54
            const val RC_DETAILS_FOLDER = 55
        }
    }

    interface Type {
        companion object {
            const val BASIC_TYPE = "basic"
        }
    }

}
