package com.sankuai.moviepro.components;

/**
 * Data of an editable title/description row in the works and contact forms: the row data of
 * TitleDescData plus the form's own flags.
 */
public class EditItemData extends TitleDescData {
    /** The row must be filled before the form can be sent. */
    public boolean isRequired;
    /** The input is held to maxLength. */
    public boolean lengthLimited;
    /** The input stays on one line. */
    public boolean singleLine;

    public EditItemData(String title, String desc, String hint) {
        this(title, desc, hint, false);
    }

    public EditItemData(String title, String desc, String hint, boolean arrowVisible) {
        this.title = title;
        this.desc = desc;
        this.hint = hint;
        this.arrowVisible = arrowVisible;
    }
}
