/*
 * Both setLoading and loadContacts go through the private load. It fetches the contacts for a
 * token and user id, rebuilds the full list and its canDelete subset, and hands both to the view.
 * setLoading reads the token and id from accountService, while loadContacts takes them from its
 * caller and always refreshes. deleteContacts reports only success or failure and does not reload
 * the list itself.
 */
package com.sankuai.moviepro.mvp.presenters;

import com.sankuai.moviepro.model.entities.zyfw.CelebrityContacts;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityContactsData;
import com.sankuai.moviepro.model.entities.zyfw.ZfNoDataBean;
import com.sankuai.moviepro.mvp.views.ContactListView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Loads the signed-in celebrity's contacts for ContactListActivity and deletes the selected ones.
 * contacts holds every entry the server sends; editableContacts only those that may be deleted.
 */
public class ContactListPresenter extends BasePresenter<ContactListView> {
    public List<CelebrityContacts> contacts = new ArrayList<>();
    public List<CelebrityContacts> editableContacts = new ArrayList<>();

    @Override
    public void setLoading(boolean refresh) {
        // The token and user id are read at each call, so a reload uses whichever account is
        // signed in at that moment.
        load(refresh, accountService.getToken(), accountService.getUserId());
    }

    public void loadContacts(String token, Long userId) {
        load(true, token, userId);
    }

    private void load(boolean refresh, String token, Long userId) {
        subscribeTo(commonUseCase.service.getCelebrityContacts(refresh, token, userId), new Action1<CelebrityContactsData>() {
            @Override
            public void call(CelebrityContactsData data) {
                // A null response, or one without a contact list, becomes an empty list, so the
                // view always receives two non-null lists.
                contacts = data != null && data.celebrityContacts != null ? data.celebrityContacts : new ArrayList<CelebrityContacts>();
                editableContacts = new ArrayList<>();
                for (CelebrityContacts contact : contacts) {
                    // Only the canDelete flag decides whether a contact can be deleted; ids are
                    // not checked.
                    if (contact.canDelete) {
                        editableContacts.add(contact);
                    }
                }
                if (isViewAttached()) {
                    getView().onContactsLoaded(contacts, editableContacts);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().showError(e);
                }
            }
        });
    }

    /** Deletes the contacts whose ids are given, joined by commas. */
    public void deleteContacts(boolean refresh, String token, String ids) {
        subscribeTo(commonUseCase.service.deleteCelebrityContacts(refresh, token, ids), new Action1<ZfNoDataBean>() {
            @Override
            public void call(ZfNoDataBean result) {
                if (isViewAttached()) {
                    // A refused delete and a thrown error both end in onDeleteFailed, which
                    // receives no cause.
                    if (result != null && result.success) {
                        getView().onContactsDeleted();
                    } else {
                        getView().onDeleteFailed();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().onDeleteFailed();
                }
            }
        });
    }
}
