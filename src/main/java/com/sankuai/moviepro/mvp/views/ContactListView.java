package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.zyfw.CelebrityContacts;

import java.util.List;

/**
 * The contact list screen: all contacts with those the user may delete, and the outcome of a delete.
 */
public interface ContactListView extends DataView {
    void onContactsLoaded(List<CelebrityContacts> contacts, List<CelebrityContacts> editableContacts);

    void onContactsDeleted();

    void onDeleteFailed();
}
