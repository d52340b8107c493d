// Stand-in for the Bmob cloud SDK (cn.bmob.v3): a row of the table named after the subclass, saved, updated and
// deleted in the local backend.
package cn.bmob.v3;

import java.io.Serializable;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobObject implements Serializable {

    private String objectId;
    private String createdAt;
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    void setTimes(String createdAt, String updatedAt) {
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /** Adds this object as a new row; done gets the new objectId, which is also set on this object. */
    public void save(SaveListener<String> listener) {
        // In this stub, save runs at once on the calling thread against a local file, while the
        // real SDK saves over the network.
        LocalStore.deliver(() -> LocalStore.insert(this), listener::done);
    }

    /** Writes the fields set on this object (not null, false or 0) into the row objectId. */
    public void update(String objectId, UpdateListener listener) {
        LocalStore.deliver(() -> {
            LocalStore.update(this, objectId);
            return null;
        }, (result, e) -> listener.done(e));
    }

    /** Deletes the row of this object's objectId. */
    public void delete(UpdateListener listener) {
        LocalStore.deliver(() -> {
            LocalStore.delete(LocalStore.table(getClass()), objectId);
            return null;
        }, (result, e) -> listener.done(e));
    }
}
