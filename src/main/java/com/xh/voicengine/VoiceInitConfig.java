/*
 * Holds the settings for one evaluation engine and is built through the nested Builder. The
 * builder collects keys, ids, engine type, weights, white list, score coefficient and debug flag
 * with chainable setters. build hands the builder to the private constructor, which copies each
 * field across. The config still has setters, so a built object can change afterwards; VoiceEngine
 * reads engineType through a package-private getter.
 */
package com.xh.voicengine;

import com.xh.voicengine.annotation.EngineType;
import com.xh.voicengine.entity.Weight;

import java.util.List;

/**
 * 评测配置类
 */
public final class VoiceInitConfig {

    private String userId;

    private String appId;

    private List<Weight> weights;

    private List<String> whiteList;

    /**
     * Null unless the builder's scoreCoeff was called with a value.
     */
    private Double scoreCoeff;

    private String appKey;

    private String secretKey;

    /**
     * Defaults to EngineType.SSOUND through the builder. The getter is package-private, so only
     * code in this package reads it.
     */
    private int engineType;

    /**
     * VoiceEngine.init passes this to LogUtil.setOutputLog, but only for the default config.
     */
    private boolean isDebug = false;

    private VoiceInitConfig(Builder builder) {
        // This value is always overwritten by builder.getUserId() below, so the effective default
        // comes from the builder's own field.
        userId = "sample_user";
        appKey = builder.getAppKey();
        secretKey = builder.getSecretKey();
        engineType = builder.getEngineType();
        userId = builder.getUserId();
        // The lists are stored by reference, so later changes to the caller's list show up in the
        // config.
        weights = builder.getWeights();
        whiteList = builder.getWhiteList();
        isDebug = builder.getIsDebug();
        appId = builder.getAppId();
        scoreCoeff = builder.getScoreCoeff();
    }


    public final String getAppKey() {
        return appKey;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final String getSecretKey() {
        return secretKey;
    }

    public final void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    final int getEngineType() {
        return engineType;
    }

    /**
     * VoiceEngine.init reads the type when called and again on its worker thread. Changing it
     * after passing the config to init can change which engine gets built.
     */
    public final void setEngineType(int engineType) {
        this.engineType = engineType;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final List<Weight> getWeights() {
        return weights;
    }

    public final void setWeights(List<Weight> weights) {
        this.weights = weights;
    }

    public final List<String> getWhiteList() {
        return whiteList;
    }

    public final void setWhiteList(List<String> whiteList) {
        this.whiteList = whiteList;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public final String getAppId() {
        return appId;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public Double getScoreCoeff() {
        return scoreCoeff;
    }

    // Builder Class
    public static final class Builder {

        private String appKey;

        private String secretKey;

        /**
         * Fields left unset keep these defaults in the built config; appKey and secretKey have
         * none and stay null.
         */
        private int engineType = EngineType.SSOUND;  // 默认先声
        private String userId = "sample_user";
        /**
         * Only appId() replaces this. The config's appId has no setter, so the builder is the only
         * way to set it.
         */
        private String appId = "YOUR_APP_ID";
        private List<Weight> weights;
        private List<String> whiteList;
        private Double scoreCoeff;

        /**
         * debug mode ,default false
         */
        private boolean isDebug = false;

        public Builder() {

        }

        final String getAppId() {
            return appId;
        }

        final String getAppKey() {
            return appKey;
        }

        final String getSecretKey() {
            return secretKey;
        }

        final int getEngineType() {
            return engineType;
        }

        final String getUserId() {
            return userId;
        }

        final List<Weight> getWeights() {
            return weights;
        }

        final List<String> getWhiteList() {
            return whiteList;
        }

        public Double getScoreCoeff() {
            return scoreCoeff;
        }

        /**
         * Holds the same value as isDebug(); the config constructor reads this one.
         */
        final boolean getIsDebug() {
            return isDebug;
        }

        /**
         * 设置appId
         *
         * @param appId 应用ID
         * @return
         */
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * 设置appKey
         *
         * @param val appKey
         * @return
         */
        public Builder appKey(String val) {
            this.appKey = val;
            return this;
        }

        /**
         * 设置secretKey
         *
         * @param val secretKey
         * @return
         */
        public Builder secretKey(String val) {
            this.secretKey = val;
            return this;
        }

        /**
         * 设置引擎类型
         *
         * @param engineType 引擎类型
         * @return
         */
        public final Builder engineType(int engineType) {
            this.engineType = engineType;
            return this;
        }


        /**
         * 设置评价系数
         *
         * @param scoreCoeff 评价系数
         * @return
         */
        public final Builder scoreCoeff(Double scoreCoeff) {
            this.scoreCoeff = scoreCoeff;
            return this;
        }

        /**
         * 设置userId
         *
         * @param userId 用户Id
         * @return
         */
        public final Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * @param weights 运行时权重设置
         * @return
         */
        public final Builder weights(List<Weight> weights) {
            this.weights = weights;
            return this;
        }

        /**
         * 设置白名单
         *
         * @param whiteList 白名单
         * @return
         */
        public final Builder whiteList(List<String> whiteList) {
            this.whiteList = whiteList;
            return this;
        }

        /**
         * debug mode ,default false
         *
         * @param isDebug default false
         * @return
         */
        public final Builder debug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current fields, so one builder can
         * produce several configs, and their list fields are shared between them.
         */
        public final VoiceInitConfig build() {
            return new VoiceInitConfig(this);
        }

        public boolean isDebug() {
            return isDebug;
        }

    }

}
