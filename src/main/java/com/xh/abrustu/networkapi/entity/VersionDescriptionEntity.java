package com.xh.abrustu.networkapi.entity;

import java.util.List;

/** What a new app version brings: a title and its points, shown by the version tips dialog. */
public class VersionDescriptionEntity {
    private String title;
    private List<String> description;

    public String getTitle() {
        return title;
    }

    /** The points one a line. */
    public String descriptionToString() {
        return description == null ? "" : android.text.TextUtils.join("\n", description);
    }
}
