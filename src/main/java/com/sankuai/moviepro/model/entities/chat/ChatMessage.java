/*
 * Carries one chat message with its sender, text, timestamps and id. It defines value equality
 * over all six data fields, so equal messages also collide in hashed collections.
 */
package com.sankuai.moviepro.model.entities.chat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.Objects;

@ParseNodePath
public class ChatMessage {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String sendTime;
    public String message;
    public int senderId;

    public String senderAvatar;
    public String created;
    public long id;

    @Override
    public boolean equals(Object o) {
        // When PatchProxy reports an installed replacement for this method, its result is returned
        // and the comparison below is skipped.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, 1364776)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, 1364776);
        }
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // ChatMessage.
        if (o == null || getClass() != o.getClass()) return false;

        ChatMessage that = (ChatMessage) o;

        // The primitive fields are compared first. The string fields then use a null-aware
        // comparison, where two nulls count as equal.
        if (senderId != that.senderId) return false;
        if (id != that.id) return false;
        if (created != null ? !created.equals(that.created) : that.created != null) return false;
        if (senderAvatar != null ? !senderAvatar.equals(that.senderAvatar) : that.senderAvatar != null)
            return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        return sendTime != null ? sendTime.equals(that.sendTime) : that.sendTime == null;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11008069)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11008069);
        }
        // Hashes the same six fields that equals compares, so equal messages get equal hash codes.
        // Objects.hash boxes senderId and id.
        return Objects.hash(senderId, created, senderAvatar, message, id, sendTime);
    }
}
