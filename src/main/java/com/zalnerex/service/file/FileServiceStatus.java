package com.zalnerex.service.file;

/**
 * Requests to the file service: a download, and a URL to be turned into the school box's copy.
 */
public class FileServiceStatus {

    public enum FileType {
        QUESTION_BANK
    }

    public static class DownRequest extends FileServiceRequest {

        private final String savePath;

        public DownRequest(String url, String savePath) {
            setUrl(url);
            this.savePath = savePath;
        }

        public String getSavePath() {
            return savePath;
        }
    }

    public static class TransformRequest extends FileServiceRequest {

        private FileType type;

        public TransformRequest(String url) {
            setUrl(url);
        }

        public void setType(FileType type) {
            this.type = type;
        }

        public FileType getType() {
            return type;
        }
    }
}
