package com.sankuai.moviepro.views.activities.project;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.moviepro.model.entities.project.Job;
import com.sankuai.moviepro.model.entities.project.Role;

/**
 * Opens the role editor (RoleInfoActivity) or the job editor (PositionInfoActivity) for a result.
 * The edited item comes back under "role_or_job"; the request code tells the caller which list
 * item it replaces.
 */
public final class RoleJobPickerLauncher {

    private RoleJobPickerLauncher() {
    }

    public static void pickRole(Activity activity, int requestCode, boolean netSave, Role role) {
        activity.startActivityForResult(RoleInfoActivity.createIntent(activity, netSave, role), requestCode);
    }

    /**
     * The job's fields go in under the extra keys PositionInfoActivity reads. place is the city
     * used when the job has none.
     */
    public static void pickJob(Activity activity, int requestCode, boolean netSave, Job job, String place) {
        Intent intent = new Intent(activity, PositionInfoActivity.class);
        intent.putExtra("net_save", netSave);
        String city = place;
        if (job != null) {
            intent.putExtra("id", job.id);
            intent.putExtra("projectId", job.projectId);
            if (job.typePair != null) {
                intent.putExtra("positionId", job.typePair.id);
                intent.putExtra("positionName", job.typePair.name);
            }
            intent.putExtra("startTime", job.startTime);
            intent.putExtra("endTime", job.endTime);
            intent.putExtra("request", job.detailRequirement);
            if (!TextUtils.isEmpty(job.city)) {
                city = job.city;
            }
        }
        intent.putExtra("city", city);
        activity.startActivityForResult(intent, requestCode);
    }
}
