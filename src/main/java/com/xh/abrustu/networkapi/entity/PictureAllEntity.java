package com.xh.abrustu.networkapi.entity;

import java.io.Serializable;
import java.util.List;

/** The head pictures a student may choose from on the PK home page. */
public class PictureAllEntity implements Serializable {
    private List<PictureEntity> picture;

    public List<PictureEntity> getPicture() {
        return picture;
    }

    public static class PictureEntity implements Serializable {
        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
