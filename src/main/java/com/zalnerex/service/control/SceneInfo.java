/*
 * Describes one scene as a time window, a list of package names and a deletion flag, with value
 * equality over all seven fields. isInScene and isUsed apply the same three gates in order: a
 * non-null package, deleted equal to 0, and now within startAt to endAt inclusive. They then split
 * on list membership, with isInScene answering for packages outside the list and isUsed for those
 * inside it. A null list makes both false.
 */
package com.zalnerex.service.control;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.zalnerex.service.log.ServiceLog;

import java.util.List;

/**
 * 一个场景
 */
@Deprecated
public class SceneInfo {

    /**
     * All seven fields take part in equals and hashCode, so two scenes with the same id but a
     * different updateAt are unequal.
     */
    private long sceneId;
    private long startAt;
    private long endAt;
    private String message;
    private List<String> packageNames;
    private long updateAt;
    private int deleted;

    public long getSceneId() {
        return sceneId;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public long getStartAt() {
        return startAt;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getPackageNames() {
        return packageNames;
    }

    public void setPackageNames(List<String> packageNames) {
        this.packageNames = packageNames;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(41178);
        if (this == o) {
            AppMethodBeat.o(41178);
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            AppMethodBeat.o(41178);
            return false;
        }

        SceneInfo sceneInfo = (SceneInfo) o;

        if (sceneId != sceneInfo.sceneId) {
            AppMethodBeat.o(41178);
            return false;
        }
        if (startAt != sceneInfo.startAt) {
            AppMethodBeat.o(41178);
            return false;
        }
        if (endAt != sceneInfo.endAt) {
            AppMethodBeat.o(41178);
            return false;
        }
        if (updateAt != sceneInfo.updateAt) {
            AppMethodBeat.o(41178);
            return false;
        }
        if (deleted != sceneInfo.deleted) {
            AppMethodBeat.o(41178);
            return false;
        }
        if (message != null ? !message.equals(sceneInfo.message) : sceneInfo.message != null) {
            AppMethodBeat.o(41178);
            return false;
        }
        boolean equals = packageNames != null ? packageNames.equals(sceneInfo.packageNames) : sceneInfo.packageNames == null;
        AppMethodBeat.o(41178);
        return equals;

    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(41183);
        // Folds each long into an int by XOR of its high and low halves, then combines the results
        // with the 31 multiplier; it uses the same fields as equals, so equal scenes hash alike.
        int result = (int) (sceneId ^ (sceneId >>> 32));
        result = 31 * result + (int) (startAt ^ (startAt >>> 32));
        result = 31 * result + (int) (endAt ^ (endAt >>> 32));
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (packageNames != null ? packageNames.hashCode() : 0);
        result = 31 * result + (int) (updateAt ^ (updateAt >>> 32));
        result = 31 * result + deleted;
        AppMethodBeat.o(41183);
        return result;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(41187);
        String s = "SceneInfo{" +
                "sceneId=" + sceneId +
                ", startAt=" + startAt +
                ", endAt=" + endAt +
                ", message='" + message + '\'' +
                ", packageNames=" + packageNames +
                ", updateAt=" + updateAt +
                ", deleted=" + deleted +
                '}';
        AppMethodBeat.o(41187);
        return s;
    }

    /**
     * Inclusive at both ends, so now equal to startAt or endAt counts; with both left at 0, only a
     * now of 0 passes.
     */
    public boolean isInTime(long now) {
        return (now >= startAt && now <= endAt);
    }

    /**
     * 场景已经开始，并且此应用不在场景的包名列表内
     */
    public boolean isInScene(String pkg, long now) {
        AppMethodBeat.i(41191);
        ServiceLog.d("SceneInfoManager", "isInScene invoked ");
        // Each gate logs its reason under the SceneInfoManager tag before returning false.
        if (pkg == null) {
            ServiceLog.d("SceneInfoManager", "packageName==null");
            AppMethodBeat.o(41191);
            return false;
        }
        if (!isValid()) {
            ServiceLog.d("SceneInfoManager", "deleted != 0");
            AppMethodBeat.o(41191);
            return false;
        }
        if (!isInTime(now)) {
            ServiceLog.d("SceneInfoManager", "startAt=" + startAt + ",endAt=" + endAt + ",time=" + now);
            AppMethodBeat.o(41191);
            return false;
        }
        // Only packages missing from the list give true, so an empty list gives true for every
        // package inside the window.
        boolean notInPackage = isNotInPackage(pkg);
        ServiceLog.d("SceneInfoManager", "isNotInPackage=" + notInPackage + ",packageNames=" + new Gson().toJson(packageNames));
        AppMethodBeat.o(41191);
        return notInPackage;
    }

    /**
     * Counterpart of isInScene: the same gates without logging, but true only when the package is
     * in the list.
     */
    public boolean isUsed(String pkg, long now) {
        AppMethodBeat.i(41195);
        if (pkg == null) {
            AppMethodBeat.o(41195);
            return false;
        }
        if (!isValid()) {
            AppMethodBeat.o(41195);
            return false;
        }
        if (!isInTime(now)) {
            AppMethodBeat.o(41195);
            return false;
        }
        boolean inPackage = isInPackage(pkg);
        AppMethodBeat.o(41195);
        return inPackage;
    }

    /**
     * The first list entry, or null when the list is null or empty.
     */
    public String getMainPackage() {
        AppMethodBeat.i(41200);
        if (packageNames != null && packageNames.size() > 0) {
            String packageName = packageNames.get(0);
            AppMethodBeat.o(41200);
            return packageName;
        }
        AppMethodBeat.o(41200);
        return null;
    }

    /**
     * A null list yields false here as it does in isInPackage, so for a null list the two
     * membership tests are both false rather than opposite.
     */
    private boolean isNotInPackage(String pkg) {
        AppMethodBeat.i(41202);
        if (packageNames == null) {
            AppMethodBeat.o(41202);
            return false;
        }
        boolean contains = !packageNames.contains(pkg);
        AppMethodBeat.o(41202);
        return contains;
    }

    private boolean isInPackage(String pkg) {
        AppMethodBeat.i(41203);
        if (packageNames == null) {
            AppMethodBeat.o(41203);
            return false;
        }
        boolean contains = packageNames.contains(pkg);
        AppMethodBeat.o(41203);
        return contains;
    }

    /**
     * Any nonzero deleted value marks the scene as removed.
     */
    public boolean isValid() {
        return deleted == 0;
    }

    /**
     * Overwrites every field from other, which must not be null; the packageNames reference is
     * assigned rather than duplicated, so both objects then share one list.
     */
    public void copy(SceneInfo other) {
        this.sceneId = other.sceneId;
        this.startAt = other.startAt;
        this.endAt = other.endAt;
        this.updateAt = other.updateAt;
        this.message = other.message;
        this.packageNames = other.packageNames;
        this.deleted = other.deleted;
    }
}
