/*
 * Holds an actor's editable photo list with per-category counters, and records edits as op codes
 * on each photo rather than dropping records: op 1 for photos added here, op 2 for a changed type
 * or top flag, op 3 for deleted, and getChangedPhotos treats op 0 as unchanged. The constructor
 * derives each category's sum and the top count from the incoming photos. Every edit method then
 * looks the photo up by id plus imgUrl, sets its op, reorders photos where top status changes, and
 * adjusts the matching TypeBean sum and the -1 total in step. newPhotos is a separate staging list
 * that only addNewPhoto, removeNewPhoto, clearNewPhotos and discardNewPhotos change after
 * construction.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo.data

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto
import com.sankuai.moviepro.model.entities.actordetail.ActorPhotoConfig
import com.sankuai.moviepro.model.entities.actordetail.TypeBean

class ActorPhotoDataWrapper(configs: ActorPhotoConfig, photos: ActorEditPhoto) {

    lateinit var config: ActorPhotoConfig
    lateinit var data: ActorEditPhoto
    private lateinit var types: List<TypeBean>
    lateinit var photos: MutableList<ActorEditPhoto.Photo>  // 正式图片列表
    lateinit var newPhotos: MutableList<ActorEditPhoto.Photo>  // 新增图片列表
    /**
     * Set to true by the edit methods on photos and by discardNewPhotos; nothing here resets it,
     * and isChanged reads it.
     */
    private var changed = false
    /**
     * Count of top photos: counted from non-deleted photos at construction, moved by one in
     * promoteToTop and demoteFromTop, and lowered by removePhoto for a top photo.
     */
    private var topCount = 0

    init {
        // When a patch redirect is registered for this method, PatchProxy runs it in place of the
        // body; the same guard opens most methods below.
        if (PatchProxy.isSupport(arrayOf<Any?>(configs, photos), this, changeQuickRedirect, 12920620)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(configs, photos), this, changeQuickRedirect, 12920620)
        } else {
            this.config = configs
            this.data = photos
            // A missing photoType or list falls back to an empty list, so later find and filter
            // calls never see null.
            this.types = configs.photoType ?: emptyList()
            // toMutableList makes a new list, so inserts and moves here leave data.list as it was,
            // but the Photo objects are shared, so op, type and top edits show through data.
            this.photos = photos.list?.toMutableList() ?: mutableListOf()
            this.newPhotos = mutableListOf()
            
            // 初始化计数（op 为 3 表示已删除）
            val activePhotos = this.photos.filter { it.op != 3 }
            // 统计类别下的图片数量
            activePhotos.groupBy { it.type }.forEach { (type, photos) ->
                val typeBean = findType(type)
                // Only categories with at least one active photo get a sum here, and the others
                // keep the sum the config came with. Example: active photos of types 2, 2 and 5
                // give type 2 a sum of 2 and type 5 a sum of 1.
                typeBean?.sum = photos.size
                this.topCount += photos.count { it.top == true }
            }
            // 统计总数（类别 id 为 -1 表示全部）
            val allTypeBean = findType(-1)
            // Continuing the example, the -1 entry gets 2 + 1 = 3.
            allTypeBean?.sum = this.types.sumOf { it.sum ?: 0 }
        }
    }

    // 获取指定类型下的图片
    fun getPhotosByType(typeId: Int): List<ActorEditPhoto.Photo> {
        return if (PatchProxy.isSupport(arrayOf<Any?>(typeId), this, changeQuickRedirect, 11814506)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(typeId), this, changeQuickRedirect, 11814506) as List<ActorEditPhoto.Photo>
        } else {
            // Id -1 means all categories, so only the deletion filter applies.
            if (typeId == -1) {
                // Results are capped at 1024 items, the same limit getRemainingCapacity subtracts
                // from.
                photos.filter { it.op != 3 }.take(1024).toList()
            } else {
                photos.filter { it.op != 3 && it.type == typeId }.take(1024).toList()
            }
        }
    }

    // 获取所有类别
    @JvmOverloads
    fun getTypes(includeAll: Boolean = true): List<TypeBean> {
        return if (PatchProxy.isSupport(arrayOf<Any?>((if (includeAll) 1 else 0).toByte()), this, changeQuickRedirect, 1252410)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (includeAll) 1 else 0).toByte()), this, changeQuickRedirect, 1252410) as List<TypeBean>
        } else {
            if (includeAll) {
                return this.types.toList()
            } else {
                return this.types.filter { it.id != -1 }.toList()
            }
        }
    }

    // 获取变更的图片
    fun getChangedPhotos(): List<ActorEditPhoto.Photo> {
        return if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, 16604270)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, 16604270) as List<ActorEditPhoto.Photo>
        } else {
            // Deleted photos (op 3) are included, so the result carries additions, edits and
            // deletions alike.
            photos.filter { it.op != 0 }.toList()
        }
    }

    // 获取剩余容量
    fun getRemainingCapacity(): Int {
        return if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, 9077316)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, 9077316) as Int
        } else {
            // The cap in getPhotosByType keeps this at zero or above; for example, 1000 active
            // photos leave 24.
            1024 - getPhotosByType(-1).size
        }
    }

    // 第一个非置顶图片的位置，没有时为列表长度
    fun countTopPhotos(): Int {
        return if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, 96793)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, 96793) as Int
        } else {
            // Counts the leading top photos, deleted ones included. Example: top, top, normal
            // gives 2. A list with no non-top photo gives the list size.
            photos.indexOfFirst { !it.top }.let { if (it < 0) photos.size else it }
        }
    }

    // 添加新图片
    fun addPhotos(typeId: Int, newData: List<ActorEditPhoto.Photo>): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any?>(typeId, newData), this, changeQuickRedirect, 9355382)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(typeId, newData), this, changeQuickRedirect, 9355382) as Boolean
        } else {
            // An empty batch returns false before any photo is flagged or any count changes.
            if (newData.isEmpty()) {
                return false
            }

            // 设置新增图片的属性
            newData.forEach { photo ->
                photo.isNew = true
                photo.op = 1
            }

            // 插入到正式列表中
            photos.addAll(countTopPhotos(), newData)
            val typeBean = findType(typeId) ?: return false
            // The chosen category and the -1 total each grow by the batch size, e.g. 3 photos add
            // 3 to both.
            typeBean.sum += newData.size
            val allTypeBean = findType(-1) ?: return false
            allTypeBean.sum += newData.size
            changed = true

            return true
        }
    }

    // 添加新创建的图片
    fun addNewPhoto(photo: ActorEditPhoto.Photo): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any?>(photo), this, changeQuickRedirect, 7246943)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(photo), this, changeQuickRedirect, 7246943) as Boolean
        } else {
            // An entry that matches on both id and imgUrl is not added twice, and the call still
            // returns true.
            if (newPhotos.none { it.id == photo.id && it.imgUrl == photo.imgUrl }) {
                newPhotos.add(photo)
            }
            return true
        }
    }

    // 移除图片
    fun removePhoto(photo: ActorEditPhoto.Photo): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any?>(photo), this, changeQuickRedirect, 8816525)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(photo), this, changeQuickRedirect, 8816525) as Boolean
        } else {
            val targetPhoto = findPhoto(photo.id, photo.imgUrl) ?: return false

            // A photo with op 1 is taken out of photos. Any other photo stays in place marked op
            // 3, so getPhotosByType hides it while getChangedPhotos still reports it.
            if (targetPhoto.op == 1) {
                photos.remove(targetPhoto)
            } else {
                targetPhoto.op = 3
            }

            // The count lowered is the one for the photo's own type, not one passed by the caller.
            val typeBean = findType(targetPhoto.type) ?: return false
            typeBean.sum--
            val allTypeBean = findType(-1) ?: return false
            allTypeBean.sum--

            if (targetPhoto.top == true) {
                topCount--
            }

            changed = true
            return true
        }
    }

    // 修改图片类型
    fun changePhotoType(photo: ActorEditPhoto.Photo, oldTypeId: Int, newTypeId: Int): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any?>(photo, oldTypeId, newTypeId), this, changeQuickRedirect, 11144216)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(photo, oldTypeId, newTypeId), this, changeQuickRedirect, 11144216) as Boolean
        } else {
            val targetPhoto = findPhoto(photo.id, photo.imgUrl) ?: return false

            // 如果是新图片，直接修改类型
            if (targetPhoto.op == 1) {
                targetPhoto.type = newTypeId
            } else {
                // 否则标记为修改类型
                targetPhoto.type = newTypeId
                targetPhoto.op = 2
            }

            // oldTypeId comes from the caller, not from the photo's earlier type. The -1 total is
            // left alone because the photo stays in the collection.
            val oldTypeBean = findType(oldTypeId) ?: return false
            oldTypeBean.sum--
            val newTypeBean = findType(newTypeId) ?: return false
            newTypeBean.sum++
            changed = true

            return true
        }
    }

    // 设为TOP
    fun promoteToTop(photo: ActorEditPhoto.Photo): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any?>(photo), this, changeQuickRedirect, 8807063)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(photo), this, changeQuickRedirect, 8807063) as Boolean
        } else {
            val targetPhoto = findPhoto(photo.id, photo.imgUrl) ?: return false

            // The photo moves to the front: [A, B, C] with C promoted becomes [C, A, B].
            // canAddTopPhoto is not consulted here.
            photos.remove(targetPhoto)
            if (targetPhoto.op == 1) {
                targetPhoto.top = true
            } else {
                targetPhoto.top = true
                targetPhoto.op = 2
            }
            photos.add(0, targetPhoto)
            topCount++
            changed = true
            return true
        }
    }

    // 取消TOP
    fun demoteFromTop(photo: ActorEditPhoto.Photo): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any?>(photo), this, changeQuickRedirect, 8114778)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(photo), this, changeQuickRedirect, 8114778) as Boolean
        } else {
            val targetPhoto = findPhoto(photo.id, photo.imgUrl) ?: return false

            // The photo is removed and its top flag cleared before countTopPhotos runs, so it goes
            // back in after the remaining leading top photos: [A(top), B(top), C] with A demoted
            // gives [B, A, C].
            photos.remove(targetPhoto)
            if (targetPhoto.op == 1) {
                targetPhoto.top = false
            } else {
                targetPhoto.top = false
                targetPhoto.op = 2
            }
            photos.add(countTopPhotos(), targetPhoto)
            topCount--

            changed = true
            return true
        }
    }

    // 清除新增图片
    fun clearNewPhotos(): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, 15914374)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, 15914374) as Boolean
        } else {
            // Only the staging list is emptied; photos, the counters and the changed flag stay as
            // they are.
            newPhotos.clear()
            return true
        }
    }

    // 从正式列表中移除所有新增图片并清空新增列表
    fun discardNewPhotos(): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, 15787593)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, 15787593) as Boolean
        } else {
            // Each staged entry is looked up in photos by id and imgUrl. Entries not found there
            // make removePhoto return false, and the loop moves on.
            for (photo in newPhotos) {
                removePhoto(photo)
            }
            newPhotos.clear()
            changed = true
            return true
        }
    }

    // 移除新建图片
    fun removeNewPhoto(photo: ActorEditPhoto.Photo): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any?>(photo), this, changeQuickRedirect, 2976441)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(photo), this, changeQuickRedirect, 2976441) as Boolean
        } else {
            val targetPhoto = newPhotos.find { it.id == photo.id && it.imgUrl == photo.imgUrl } ?: return false
            // Returns true when the matched entry was removed.
            newPhotos.remove(targetPhoto)
        }
    }

    // 实用方法
    fun findPhoto(id: Long, url: String): ActorEditPhoto.Photo? {
        return if (PatchProxy.isSupport(arrayOf<Any?>(id, url), this, changeQuickRedirect, 9396185)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(id, url), this, changeQuickRedirect, 9396185) as ActorEditPhoto.Photo?
        } else {
            // Returns the first photo matching both id and imgUrl, deleted photos (op 3) included,
            // or null.
            photos.find { it.id == id && it.imgUrl == url }
        }
    }
    
    fun findType(id: Int): TypeBean? {
        return if (PatchProxy.isSupport(arrayOf<Any?>(id), this, changeQuickRedirect, 6472642)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(id), this, changeQuickRedirect, 6472642) as TypeBean?
        } else {
            // Id -1 selects the all-categories entry that the edit methods keep as the running
            // total.
            this.types.find { it.id == id }
        }
    }

    // Getters
    fun canAddTopPhoto(): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, 1140217)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, 1140217) as Boolean
        } else {
            // Allows at most 12: a count of 11 gives true, 12 gives false.
            topCount < 12
        }
    }

    fun getNewPhotoCount(): Int {
        return if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, 2647064)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, 2647064) as Int
        } else {
            newPhotos.size
        }
    }

    /**
     * These two getters skip the patch guard and return the fields directly.
     */
    fun getTopCount(): Int = topCount
    fun isChanged(): Boolean = changed

    fun isNewPhotosEmpty(): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, 977479)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, 977479) as Boolean
        } else {
            newPhotos.isEmpty()
        }
    }

    override fun toString(): String {
        return if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, 3644100)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, 3644100) as String
        } else {
            "DataWrapper(configs=${this.config}, photos=${this.data})"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(other), this, changeQuickRedirect, 1203042)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(other), this, changeQuickRedirect, 1203042) as Boolean
        } else if (this === other) return true
        if (other !is ActorPhotoDataWrapper) return false

        // Equality compares only config and data, so changes to the lists, counters or flag made
        // here do not affect it.
        if (this.config != other.config) return false
        if (this.data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, 14609674)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, 14609674) as Int
        } else {
            // Uses the same two fields as equals, combined with the factor 31.
            val result = this.config.hashCode()
            return 31 * result + this.data.hashCode()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
