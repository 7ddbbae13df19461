/*
 * Models an encoding configuration as a list of entries, each holding three stream parameter sets,
 * main, second and third, that share one field layout. That layout has video and audio enable
 * flags, payload type, resolution name and bitrate control as strings, and ints for width, height,
 * fps, quality, profile, gop and bitrate. Every field is public and also has a getter and setter
 * that read or assign it with no checks, so both routes touch the same value. Nothing is validated
 * or defaulted beyond Java's zero values: ints start at 0, booleans at false, and strings, nested
 * objects and the list at null. The toString methods nest, so printing the top object walks the
 * list and each entry's three parameter objects.
 */
package com.melderio.camera.entity;

import java.util.List;

/**
 * The only field is the list. An instance built with the implicit no-argument constructor returns
 * null from getEncodeConfig until setEncodeConfig or a direct assignment fills it.
 */
public class EncodingConfigEntity {

    /**
     * Entries are kept in whatever order the list holds them, and no index or lookup over them is
     * defined here.
     */
    public List<EncodeConfigBean> encodeConfig;

    /**
     * This class is static nested, so it can be built without an enclosing EncodingConfigEntity.
     * Any of its three parameter fields may be left null, and toString then prints null for it.
     */
    public static class EncodeConfigBean {

        /**
         * The three fields have distinct types with identical members and no shared supertype.
         * Code written for MainParamBean therefore cannot accept a SecondParamBean or
         * ThirdParamBean, and a new field has to be added to all three classes by hand.
         */
        public MainParamBean mainParam;
        public SecondParamBean secondParam;
        public ThirdParamBean thirdParam;

        public MainParamBean getMainParam() {
            return mainParam;
        }

        public SecondParamBean getSecondParam() {
            return secondParam;
        }

        public ThirdParamBean getThirdParam() {
            return thirdParam;
        }

        /**
         * Stores the reference as given, so later changes made through the caller's object show up
         * here too; the same holds for the other two setters.
         */
        public void setMainParam(MainParamBean mainParam) {
            this.mainParam = mainParam;
        }

        public void setSecondParam(SecondParamBean secondParam) {
            this.secondParam = secondParam;
        }

        public void setThirdParam(ThirdParamBean thirdParam) {
            this.thirdParam = thirdParam;
        }

        /**
         * Relies on each nested bean's own toString. A null parameter set prints as, for example,
         * mainParam=null rather than throwing.
         */
        @Override
        public String toString() {
            return "EncodeConfigBean{" +
                    "mainParam=" + mainParam +
                    ", secondParam=" + secondParam +
                    ", thirdParam=" + thirdParam +
                    '}';
        }

        /**
         * Field for field, this class is the same as SecondParamBean and ThirdParamBean; only the
         * class name written by toString differs.
         */
        public static class MainParamBean {

            /**
             * videoEnable and audioEnable are separate flags, so a set may carry audio with video
             * off or the reverse. Nothing in this class ties either flag to the other fields.
             */
            public boolean videoEnable;
            public boolean audioEnable;
            /**
             * payloadType and bitrateControl are free strings rather than enums, so any text,
             * including null, is stored as is.
             */
            public String payloadType;
            public String customResolutionName;
            /**
             * Width and height are stored independently as ints with no aspect-ratio, range or
             * sign check, so 0 or negative values pass through unchanged.
             */
            public int width;
            public int height;
            public int fps;
            /**
             * Quality, profile, gop and bitrate are plain ints with no unit or range fixed by this
             * class.
             */
            public int quality;
            public int profile;
            public String bitrateControl;
            public int gop;
            public int bitrate;

            /**
             * Boolean getters use the is prefix and all other getters use get, which follows
             * JavaBeans naming.
             */
            public boolean isVideoEnable() {
                return videoEnable;
            }

            public boolean isAudioEnable() {
                return audioEnable;
            }

            public String getPayloadType() {
                return payloadType;
            }

            public String getCustomResolutionName() {
                return customResolutionName;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public int getFps() {
                return fps;
            }

            public int getQuality() {
                return quality;
            }

            public int getProfile() {
                return profile;
            }

            public String getBitrateControl() {
                return bitrateControl;
            }

            public int getGop() {
                return gop;
            }

            public int getBitrate() {
                return bitrate;
            }

            public void setVideoEnable(boolean videoEnable) {
                this.videoEnable = videoEnable;
            }

            public void setAudioEnable(boolean audioEnable) {
                this.audioEnable = audioEnable;
            }

            public void setPayloadType(String payloadType) {
                this.payloadType = payloadType;
            }

            public void setCustomResolutionName(String customResolutionName) {
                this.customResolutionName = customResolutionName;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setFps(int fps) {
                this.fps = fps;
            }

            public void setQuality(int quality) {
                this.quality = quality;
            }

            public void setProfile(int profile) {
                this.profile = profile;
            }

            public void setBitrateControl(String bitrateControl) {
                this.bitrateControl = bitrateControl;
            }

            public void setGop(int gop) {
                this.gop = gop;
            }

            public void setBitrate(int bitrate) {
                this.bitrate = bitrate;
            }

            /**
             * String fields are wrapped in single quotes, so a null payloadType prints as
             * payloadType='null' and reads the same as the four-letter text null. Numbers print
             * unquoted, for example width=1920, height=1080.
             */
            @Override
            public String toString() {
                return "MainParamBean{" +
                        "videoEnable=" + videoEnable +
                        ", audioEnable=" + audioEnable +
                        ", payloadType='" + payloadType + '\'' +
                        ", customResolutionName='" + customResolutionName + '\'' +
                        ", width=" + width +
                        ", height=" + height +
                        ", fps=" + fps +
                        ", quality=" + quality +
                        ", profile=" + profile +
                        ", bitrateControl='" + bitrateControl + '\'' +
                        ", gop=" + gop +
                        ", bitrate=" + bitrate +
                        '}';
            }
        }

        /**
         * Same layout and behaviour as MainParamBean. A change to the members of one class does
         * not carry over to this one.
         */
        public static class SecondParamBean {

            public boolean videoEnable;
            public boolean audioEnable;
            public String payloadType;
            public String customResolutionName;
            public int width;
            public int height;
            public int fps;
            public int quality;
            public int profile;
            public String bitrateControl;
            public int gop;
            public int bitrate;

            public boolean isVideoEnable() {
                return videoEnable;
            }

            public boolean isAudioEnable() {
                return audioEnable;
            }

            public String getPayloadType() {
                return payloadType;
            }

            public String getCustomResolutionName() {
                return customResolutionName;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public int getFps() {
                return fps;
            }

            public int getQuality() {
                return quality;
            }

            public int getProfile() {
                return profile;
            }

            public String getBitrateControl() {
                return bitrateControl;
            }

            public int getGop() {
                return gop;
            }

            public int getBitrate() {
                return bitrate;
            }

            public void setVideoEnable(boolean videoEnable) {
                this.videoEnable = videoEnable;
            }

            public void setAudioEnable(boolean audioEnable) {
                this.audioEnable = audioEnable;
            }

            public void setPayloadType(String payloadType) {
                this.payloadType = payloadType;
            }

            public void setCustomResolutionName(String customResolutionName) {
                this.customResolutionName = customResolutionName;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setFps(int fps) {
                this.fps = fps;
            }

            public void setQuality(int quality) {
                this.quality = quality;
            }

            public void setProfile(int profile) {
                this.profile = profile;
            }

            public void setBitrateControl(String bitrateControl) {
                this.bitrateControl = bitrateControl;
            }

            public void setGop(int gop) {
                this.gop = gop;
            }

            public void setBitrate(int bitrate) {
                this.bitrate = bitrate;
            }

            /**
             * Output is identical to MainParamBean's apart from the SecondParamBean prefix, which
             * is the only way to tell the sets apart in a log line.
             */
            @Override
            public String toString() {
                return "SecondParamBean{" +
                        "videoEnable=" + videoEnable +
                        ", audioEnable=" + audioEnable +
                        ", payloadType='" + payloadType + '\'' +
                        ", customResolutionName='" + customResolutionName + '\'' +
                        ", width=" + width +
                        ", height=" + height +
                        ", fps=" + fps +
                        ", quality=" + quality +
                        ", profile=" + profile +
                        ", bitrateControl='" + bitrateControl + '\'' +
                        ", gop=" + gop +
                        ", bitrate=" + bitrate +
                        '}';
            }
        }

        /**
         * A third copy of the same field layout, again with no shared supertype, so edits must be
         * mirrored here as well.
         */
        public static class ThirdParamBean {

            public boolean videoEnable;
            public boolean audioEnable;
            public String payloadType;
            public String customResolutionName;
            public int width;
            public int height;
            public int fps;
            public int quality;
            public int profile;
            public String bitrateControl;
            public int gop;
            public int bitrate;

            public boolean isVideoEnable() {
                return videoEnable;
            }

            public boolean isAudioEnable() {
                return audioEnable;
            }

            public String getPayloadType() {
                return payloadType;
            }

            public String getCustomResolutionName() {
                return customResolutionName;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public int getFps() {
                return fps;
            }

            public int getQuality() {
                return quality;
            }

            public int getProfile() {
                return profile;
            }

            public String getBitrateControl() {
                return bitrateControl;
            }

            public int getGop() {
                return gop;
            }

            public int getBitrate() {
                return bitrate;
            }

            public void setVideoEnable(boolean videoEnable) {
                this.videoEnable = videoEnable;
            }

            public void setAudioEnable(boolean audioEnable) {
                this.audioEnable = audioEnable;
            }

            public void setPayloadType(String payloadType) {
                this.payloadType = payloadType;
            }

            public void setCustomResolutionName(String customResolutionName) {
                this.customResolutionName = customResolutionName;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setFps(int fps) {
                this.fps = fps;
            }

            public void setQuality(int quality) {
                this.quality = quality;
            }

            public void setProfile(int profile) {
                this.profile = profile;
            }

            public void setBitrateControl(String bitrateControl) {
                this.bitrateControl = bitrateControl;
            }

            public void setGop(int gop) {
                this.gop = gop;
            }

            public void setBitrate(int bitrate) {
                this.bitrate = bitrate;
            }

            /**
             * Prints with the ThirdParamBean prefix, using the same quoting rules as the other two
             * sets.
             */
            @Override
            public String toString() {
                return "ThirdParamBean{" +
                        "videoEnable=" + videoEnable +
                        ", audioEnable=" + audioEnable +
                        ", payloadType='" + payloadType + '\'' +
                        ", customResolutionName='" + customResolutionName + '\'' +
                        ", width=" + width +
                        ", height=" + height +
                        ", fps=" + fps +
                        ", quality=" + quality +
                        ", profile=" + profile +
                        ", bitrateControl='" + bitrateControl + '\'' +
                        ", gop=" + gop +
                        ", bitrate=" + bitrate +
                        '}';
            }
        }
    }

    /**
     * Returns the live list, not a copy, so callers who add or remove entries change this object.
     */
    public List<EncodeConfigBean> getEncodeConfig() {
        return encodeConfig;
    }

    /**
     * Keeps the caller's list by reference. Passing null is accepted and makes later reads return
     * null.
     */
    public void setEncodeConfig(List<EncodeConfigBean> encodeConfig) {
        this.encodeConfig = encodeConfig;
    }

    /**
     * Delegates to the list's own toString, which for a standard list prints [] when empty and
     * otherwise calls each EncodeConfigBean's toString in order. An unset list prints as
     * encodeConfig=null.
     */
    @Override
    public String toString() {
        return "EncodingConfigEntity{" +
                "encodeConfig=" + encodeConfig +
                '}';
    }
}
