package com.lanrifen.base;

import com.lanrifen.model.LawNote;
import com.lanrifen.model.LawSection;

/**
 * Actions of the reader's text selection, note spans and section buttons.
 */
public interface NoteListener {
    void onAddOrRemoveLawFromFav(LawSection lawSection);

    void onOpenNote(LawSection lawSection, LawNote note);

    void onDeleteNote(LawSection lawSection, LawNote note);

    void onAddNote(LawSection lawSection, LawNote note);

    void onCopyText(String textToCopy);

    void onNotePaste(LawSection lawSection, LawNote note);

    void onClickedScreen();
}
