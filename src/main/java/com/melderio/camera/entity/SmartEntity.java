/*
 * Holds a nested settings tree for a camera's smart features: a root object with seven sections
 * (alg mode, general, face, human, vehicle, plate, cycle), each a mutable bean with public fields,
 * getter and setter pairs, and a toString. Data moves in only by assignment, through a setter or a
 * direct field write, and out through a getter or a field read. Nothing is checked or copied on
 * the way. The face, human, vehicle, plate and cycle sections each hold their own comm class of
 * the same shape, which shares no supertype with the others. toString walks the tree from the root
 * down to each roi point and builds one string from it.
 */
package com.melderio.camera.entity;

import java.util.List;

/**
 * No constructor is declared, so `new SmartEntity()` starts with all seven sections null and
 * prints as "SmartEntity{algMode=null, general=null, ..., cycle=null}". equals and hashCode are
 * not overridden, so two entities holding equal values still compare by identity.
 */
public class SmartEntity {

    /**
     * Public, so callers can write it directly or through setAlgMode. Both paths reach the same
     * field, and a direct write is seen by getAlgMode at once.
     */
    public AlgModeBean algMode;
    public GeneralBean general;
    /**
     * Face is the section with the most settings. Besides comm it carries pose, blur, crop,
     * identify, liveness and period values.
     */
    public FaceBean face;
    public HumanBean human;
    public VehicleBean vehicle;
    public PlateBean plate;
    public CycleBean cycle;

    /**
     * Returns the stored reference itself, not a copy. Changing the returned AlgModeBean changes
     * this entity. The result is null until a section is set.
     */
    public AlgModeBean getAlgMode() {
        return algMode;
    }

    /**
     * Stores the reference as given, including null. If one bean is given to two entities, later
     * edits show in both.
     */
    public void setAlgMode(AlgModeBean algMode) {
        this.algMode = algMode;
    }

    public GeneralBean getGeneral() {
        return general;
    }

    public void setGeneral(GeneralBean general) {
        this.general = general;
    }

    public FaceBean getFace() {
        return face;
    }

    public void setFace(FaceBean face) {
        this.face = face;
    }

    public HumanBean getHuman() {
        return human;
    }

    public void setHuman(HumanBean human) {
        this.human = human;
    }

    public VehicleBean getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleBean vehicle) {
        this.vehicle = vehicle;
    }

    public PlateBean getPlate() {
        return plate;
    }

    public void setPlate(PlateBean plate) {
        this.plate = plate;
    }

    public CycleBean getCycle() {
        return cycle;
    }

    public void setCycle(CycleBean cycle) {
        this.cycle = cycle;
    }

    /**
     * Each section prints through its own toString, and a null section prints as null.
     */
    @Override
    public String toString() {
        // Sections are printed in field order, and the output grows with every roi entry below.
        // For example, an entity with only algMode set, with algType "x", prints
        // "SmartEntity{algMode=AlgModeBean{algType='x'}, general=null, face=null, human=null,
        // vehicle=null, plate=null, cycle=null}".
        return "SmartEntity{" +
                "algMode=" + algMode +
                ", general=" + general +
                ", face=" + face +
                ", human=" + human +
                ", vehicle=" + vehicle +
                ", plate=" + plate +
                ", cycle=" + cycle +
                '}';
    }

    /**
     * Wraps a single string. No set of allowed values is enforced, so an empty or unknown string
     * is stored and printed as is.
     */
    public static class AlgModeBean {

        /**
         * Null until set. The setter and a direct field write both store the value unchanged.
         */
        public String algType;

        public String getAlgType() {
            return algType;
        }

        public void setAlgType(String algType) {
            this.algType = algType;
        }

        @Override
        public String toString() {
            // The single quotes wrap even a null value, so a null algType prints as
            // algType='null'. That is the same text as the four-letter string "null", so the two
            // cannot be told apart in logs.
            return "AlgModeBean{" +
                    "algType='" + algType + '\'' +
                    '}';
        }
    }

    /**
     * Wraps the drawBoxType string, with no check on what it holds.
     */
    public static class GeneralBean {

        public String drawBoxType;

        public String getDrawBoxType() {
            return drawBoxType;
        }

        public void setDrawBoxType(String drawBoxType) {
            this.drawBoxType = drawBoxType;
        }

        @Override
        public String toString() {
            // Same quoting as AlgModeBean: with drawBoxType null, the output is
            // "GeneralBean{drawBoxType='null'}".
            return "GeneralBean{" +
                    "drawBoxType='" + drawBoxType + '\'' +
                    '}';
        }
    }

    /**
     * Adds face-specific values next to the shared comm block. The primitive fields default to 0,
     * 0.0 or false when never set, so an unset field cannot be told apart from one set to those
     * values.
     */
    public static class FaceBean {

        public CommBean comm;
        /**
         * Null until set. It holds roll, pitch and yaw as ints, and this class never reads them.
         */
        public DetPoseThresBean detPoseThres;
        /**
         * Any double is stored, including negatives, NaN and infinities. When printed, 0.5 shows
         * as "0.5" and an unset value shows as "0.0".
         */
        public double detBlurThres;
        /**
         * Stored as given, with no range check. A scale set to 2 prints as "2.0" because the field
         * is a double.
         */
        public double cropFaceScale;
        public boolean doIdentify;
        public boolean doMonoLiveness;
        /**
         * Defaults to 0 and accepts any int, including negatives.
         */
        public int idPeriod;

        public CommBean getComm() {
            return comm;
        }

        public void setComm(CommBean comm) {
            this.comm = comm;
        }

        public DetPoseThresBean getDetPoseThres() {
            return detPoseThres;
        }

        public void setDetPoseThres(DetPoseThresBean detPoseThres) {
            this.detPoseThres = detPoseThres;
        }

        public double getDetBlurThres() {
            return detBlurThres;
        }

        public void setDetBlurThres(double detBlurThres) {
            this.detBlurThres = detBlurThres;
        }

        public double getCropFaceScale() {
            return cropFaceScale;
        }

        public void setCropFaceScale(double cropFaceScale) {
            this.cropFaceScale = cropFaceScale;
        }

        /**
         * Boolean getters use the JavaBeans "is" prefix, so the property is doIdentify while the
         * method is isDoIdentify.
         */
        public boolean isDoIdentify() {
            return doIdentify;
        }

        public void setDoIdentify(boolean doIdentify) {
            this.doIdentify = doIdentify;
        }

        public boolean isDoMonoLiveness() {
            return doMonoLiveness;
        }

        public void setDoMonoLiveness(boolean doMonoLiveness) {
            this.doMonoLiveness = doMonoLiveness;
        }

        public int getIdPeriod() {
            return idPeriod;
        }

        public void setIdPeriod(int idPeriod) {
            this.idPeriod = idPeriod;
        }

        @Override
        public String toString() {
            // No field here is a String, so nothing is quoted. With comm and detPoseThres unset
            // and every other field at its default, the output starts "FaceBean{comm=null,
            // detPoseThres=null, detBlurThres=0.0, cropFaceScale=0.0, doIdentify=false".
            return "FaceBean{" +
                    "comm=" + comm +
                    ", detPoseThres=" + detPoseThres +
                    ", detBlurThres=" + detBlurThres +
                    ", cropFaceScale=" + cropFaceScale +
                    ", doIdentify=" + doIdentify +
                    ", doMonoLiveness=" + doMonoLiveness +
                    ", idPeriod=" + idPeriod +
                    '}';
        }

        /**
         * The comm classes in the human, vehicle, plate and cycle sections repeat this field set
         * under their own type names. A field added here has to be added to each of them by hand,
         * with getter, setter and toString entry.
         */
        public static class CommBean {

            /**
             * Null until set. When unset, toString prints "minSize=null" rather than zero sizes.
             */
            public MinSizeBean minSize;
            /**
             * Stored as given, with no check against a set of modes.
             */
            public String pushMode;
            /**
             * An int that defaults to 0, with no lower or upper bound enforced.
             */
            public int pushPeriod;
            public boolean doAttribute;
            public String boxColorType;
            public boolean hasBgImage;
            /**
             * The setter stores any int, so negative or very large qualities pass through
             * unchanged. This applies to bgImageQuality as well.
             */
            public int capImageQuality;
            public int bgImageQuality;
            public boolean capStorage;
            public boolean bgStorage;
            public boolean eventRecord;
            /**
             * Defaults to 0. Nothing in this class ties it to eventRecord; each field is set
             * separately.
             */
            public int recordDuration;
            public String boxLineType;
            /**
             * A null list and an empty list differ. With the JDK's usual lists, toString shows
             * "roi=null" for the first and "roi=[]" for the second.
             */
            public List<RoiBean> roi;

            public MinSizeBean getMinSize() {
                return minSize;
            }

            public void setMinSize(MinSizeBean minSize) {
                this.minSize = minSize;
            }

            public String getPushMode() {
                return pushMode;
            }

            public void setPushMode(String pushMode) {
                this.pushMode = pushMode;
            }

            public int getPushPeriod() {
                return pushPeriod;
            }

            public void setPushPeriod(int pushPeriod) {
                this.pushPeriod = pushPeriod;
            }

            public boolean isDoAttribute() {
                return doAttribute;
            }

            public void setDoAttribute(boolean doAttribute) {
                this.doAttribute = doAttribute;
            }

            public String getBoxColorType() {
                return boxColorType;
            }

            public void setBoxColorType(String boxColorType) {
                this.boxColorType = boxColorType;
            }

            /**
             * For the boolean field hasBgImage, the JavaBeans getter name becomes isHasBgImage.
             */
            public boolean isHasBgImage() {
                return hasBgImage;
            }

            public void setHasBgImage(boolean hasBgImage) {
                this.hasBgImage = hasBgImage;
            }

            public int getCapImageQuality() {
                return capImageQuality;
            }

            public void setCapImageQuality(int capImageQuality) {
                this.capImageQuality = capImageQuality;
            }

            public int getBgImageQuality() {
                return bgImageQuality;
            }

            public void setBgImageQuality(int bgImageQuality) {
                this.bgImageQuality = bgImageQuality;
            }

            public boolean isCapStorage() {
                return capStorage;
            }

            public void setCapStorage(boolean capStorage) {
                this.capStorage = capStorage;
            }

            public boolean isBgStorage() {
                return bgStorage;
            }

            public void setBgStorage(boolean bgStorage) {
                this.bgStorage = bgStorage;
            }

            public boolean isEventRecord() {
                return eventRecord;
            }

            public void setEventRecord(boolean eventRecord) {
                this.eventRecord = eventRecord;
            }

            public int getRecordDuration() {
                return recordDuration;
            }

            public void setRecordDuration(int recordDuration) {
                this.recordDuration = recordDuration;
            }

            public String getBoxLineType() {
                return boxLineType;
            }

            public void setBoxLineType(String boxLineType) {
                this.boxLineType = boxLineType;
            }

            /**
             * Returns the live list, or null if it was never set. Callers that loop over it need a
             * null check, and adding points to the result changes this block.
             */
            public List<RoiBean> getRoi() {
                return roi;
            }

            /**
             * Keeps the caller's list without copying it, so later changes made by the caller show
             * here as well.
             */
            public void setRoi(List<RoiBean> roi) {
                this.roi = roi;
            }

            @Override
            public String toString() {
                // String fields are single-quoted, while ints and booleans print bare. For
                // example, pushMode "a" and pushPeriod 5 print as "pushMode='a', pushPeriod=5".
                // minSize and roi print through their own toString.
                return "CommBean{" +
                        "minSize=" + minSize +
                        ", pushMode='" + pushMode + '\'' +
                        ", pushPeriod=" + pushPeriod +
                        ", doAttribute=" + doAttribute +
                        ", boxColorType='" + boxColorType + '\'' +
                        ", hasBgImage=" + hasBgImage +
                        ", capImageQuality=" + capImageQuality +
                        ", bgImageQuality=" + bgImageQuality +
                        ", capStorage=" + capStorage +
                        ", bgStorage=" + bgStorage +
                        ", eventRecord=" + eventRecord +
                        ", recordDuration=" + recordDuration +
                        ", boxLineType='" + boxLineType + '\'' +
                        ", roi=" + roi +
                        '}';
            }

            /**
             * Holds two ints that default to 0. No check keeps them positive, and width is not
             * compared with height.
             */
            public static class MinSizeBean {

                public int width;
                public int height;

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                @Override
                public String toString() {
                    // Width 40 and height 30 print as "MinSizeBean{width=40, height=30}".
                    return "MinSizeBean{" +
                            "width=" + width +
                            ", height=" + height +
                            '}';
                }
            }

            /**
             * Holds one point as two ints. The points of a region keep the order of the list they
             * sit in.
             */
            public static class RoiBean {

                public int x;
                public int y;

                public int getX() {
                    return x;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public int getY() {
                    return y;
                }

                public void setY(int y) {
                    this.y = y;
                }

                @Override
                public String toString() {
                    // A list of two points, (1,2) and (3,4), prints with the JDK's usual lists as
                    // "[RoiBean{x=1, y=2}, RoiBean{x=3, y=4}]".
                    return "RoiBean{" +
                            "x=" + x +
                            ", y=" + y +
                            '}';
                }
            }
        }

        /**
         * Three int angles, each defaulting to 0 and stored without a range check.
         */
        public static class DetPoseThresBean {

            public int roll;
            public int pitch;
            public int yaw;

            public int getRoll() {
                return roll;
            }

            public void setRoll(int roll) {
                this.roll = roll;
            }

            public int getPitch() {
                return pitch;
            }

            public void setPitch(int pitch) {
                this.pitch = pitch;
            }

            public int getYaw() {
                return yaw;
            }

            public void setYaw(int yaw) {
                this.yaw = yaw;
            }

            @Override
            public String toString() {
                // Roll 10, pitch 20 and yaw 30 print as "DetPoseThresBean{roll=10, pitch=20,
                // yaw=30}".
                return "DetPoseThresBean{" +
                        "roll=" + roll +
                        ", pitch=" + pitch +
                        ", yaw=" + yaw +
                        '}';
            }
        }
    }

    /**
     * Pairs its own comm block with one extra flag. CommBeanX is a different type from
     * FaceBean.CommBean, so copying settings between the two means copying field by field.
     */
    public static class HumanBean {

        public CommBeanX comm;
        /**
         * Defaults to false when never set.
         */
        public boolean doAction;

        public CommBeanX getComm() {
            return comm;
        }

        public void setComm(CommBeanX comm) {
            this.comm = comm;
        }

        public boolean isDoAction() {
            return doAction;
        }

        public void setDoAction(boolean doAction) {
            this.doAction = doAction;
        }

        @Override
        public String toString() {
            // With nothing set, the output is "HumanBean{comm=null, doAction=false}".
            return "HumanBean{" +
                    "comm=" + comm +
                    ", doAction=" + doAction +
                    '}';
        }

        /**
         * Has the same fields as FaceBean.CommBean. Its minSize and roi use MinSizeBeanX and
         * RoiBeanX, so a List<RoiBean> cannot be passed to setRoi here.
         */
        public static class CommBeanX {

            public MinSizeBeanX minSize;
            public String pushMode;
            public int pushPeriod;
            public boolean doAttribute;
            public String boxColorType;
            public boolean hasBgImage;
            public int capImageQuality;
            public int bgImageQuality;
            public boolean capStorage;
            public boolean bgStorage;
            public boolean eventRecord;
            public int recordDuration;
            public String boxLineType;
            /**
             * Null by default. It holds RoiBeanX points only, and order follows insertion into the
             * list.
             */
            public List<RoiBeanX> roi;

            public MinSizeBeanX getMinSize() {
                return minSize;
            }

            public void setMinSize(MinSizeBeanX minSize) {
                this.minSize = minSize;
            }

            public String getPushMode() {
                return pushMode;
            }

            public void setPushMode(String pushMode) {
                this.pushMode = pushMode;
            }

            public int getPushPeriod() {
                return pushPeriod;
            }

            public void setPushPeriod(int pushPeriod) {
                this.pushPeriod = pushPeriod;
            }

            public boolean isDoAttribute() {
                return doAttribute;
            }

            public void setDoAttribute(boolean doAttribute) {
                this.doAttribute = doAttribute;
            }

            public String getBoxColorType() {
                return boxColorType;
            }

            public void setBoxColorType(String boxColorType) {
                this.boxColorType = boxColorType;
            }

            public boolean isHasBgImage() {
                return hasBgImage;
            }

            public void setHasBgImage(boolean hasBgImage) {
                this.hasBgImage = hasBgImage;
            }

            public int getCapImageQuality() {
                return capImageQuality;
            }

            public void setCapImageQuality(int capImageQuality) {
                this.capImageQuality = capImageQuality;
            }

            public int getBgImageQuality() {
                return bgImageQuality;
            }

            public void setBgImageQuality(int bgImageQuality) {
                this.bgImageQuality = bgImageQuality;
            }

            public boolean isCapStorage() {
                return capStorage;
            }

            public void setCapStorage(boolean capStorage) {
                this.capStorage = capStorage;
            }

            public boolean isBgStorage() {
                return bgStorage;
            }

            public void setBgStorage(boolean bgStorage) {
                this.bgStorage = bgStorage;
            }

            public boolean isEventRecord() {
                return eventRecord;
            }

            public void setEventRecord(boolean eventRecord) {
                this.eventRecord = eventRecord;
            }

            public int getRecordDuration() {
                return recordDuration;
            }

            public void setRecordDuration(int recordDuration) {
                this.recordDuration = recordDuration;
            }

            public String getBoxLineType() {
                return boxLineType;
            }

            public void setBoxLineType(String boxLineType) {
                this.boxLineType = boxLineType;
            }

            /**
             * Returns the same list object that was set, or null, so edits through the result
             * reach this block.
             */
            public List<RoiBeanX> getRoi() {
                return roi;
            }

            /**
             * Stores the reference unchanged. A list shared with another caller stays shared.
             */
            public void setRoi(List<RoiBeanX> roi) {
                this.roi = roi;
            }

            @Override
            public String toString() {
                // The "CommBeanX{" prefix tells this block apart from the other comm classes in
                // printed output. The field order matches the other comm classes.
                return "CommBeanX{" +
                        "minSize=" + minSize +
                        ", pushMode='" + pushMode + '\'' +
                        ", pushPeriod=" + pushPeriod +
                        ", doAttribute=" + doAttribute +
                        ", boxColorType='" + boxColorType + '\'' +
                        ", hasBgImage=" + hasBgImage +
                        ", capImageQuality=" + capImageQuality +
                        ", bgImageQuality=" + bgImageQuality +
                        ", capStorage=" + capStorage +
                        ", bgStorage=" + bgStorage +
                        ", eventRecord=" + eventRecord +
                        ", recordDuration=" + recordDuration +
                        ", boxLineType='" + boxLineType + '\'' +
                        ", roi=" + roi +
                        '}';
            }

            /**
             * Two ints, both 0 until set, with no check on sign.
             */
            public static class MinSizeBeanX {

                public int width;
                public int height;

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                @Override
                public String toString() {
                    return "MinSizeBeanX{" +
                            "width=" + width +
                            ", height=" + height +
                            '}';
                }
            }

            /**
             * One point of this block's roi list. Unset coordinates are 0, so an unset point
             * prints as "RoiBeanX{x=0, y=0}".
             */
            public static class RoiBeanX {

                public int x;
                public int y;

                public int getX() {
                    return x;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public int getY() {
                    return y;
                }

                public void setY(int y) {
                    this.y = y;
                }

                @Override
                public String toString() {
                    return "RoiBeanX{" +
                            "x=" + x +
                            ", y=" + y +
                            '}';
                }
            }
        }
    }

    /**
     * Holds only a comm block. When unset, it prints "VehicleBean{comm=null}".
     */
    public static class VehicleBean {

        /**
         * Null until set. The type is CommBeanXX, so a block from another section cannot be
         * assigned here.
         */
        public CommBeanXX comm;

        public CommBeanXX getComm() {
            return comm;
        }

        public void setComm(CommBeanXX comm) {
            this.comm = comm;
        }

        @Override
        public String toString() {
            return "VehicleBean{" +
                    "comm=" + comm +
                    '}';
        }

        /**
         * Has the same fields as the other comm classes but is its own type. Its nested size and
         * point classes carry the XX suffix as well.
         */
        public static class CommBeanXX {

            public MinSizeBeanXX minSize;
            public String pushMode;
            public int pushPeriod;
            public boolean doAttribute;
            public String boxColorType;
            public boolean hasBgImage;
            public int capImageQuality;
            public int bgImageQuality;
            public boolean capStorage;
            public boolean bgStorage;
            public boolean eventRecord;
            public int recordDuration;
            public String boxLineType;
            /**
             * A null list and an empty list print differently, and neither is replaced with a
             * default here.
             */
            public List<RoiBeanXX> roi;

            public MinSizeBeanXX getMinSize() {
                return minSize;
            }

            public void setMinSize(MinSizeBeanXX minSize) {
                this.minSize = minSize;
            }

            public String getPushMode() {
                return pushMode;
            }

            public void setPushMode(String pushMode) {
                this.pushMode = pushMode;
            }

            public int getPushPeriod() {
                return pushPeriod;
            }

            public void setPushPeriod(int pushPeriod) {
                this.pushPeriod = pushPeriod;
            }

            public boolean isDoAttribute() {
                return doAttribute;
            }

            public void setDoAttribute(boolean doAttribute) {
                this.doAttribute = doAttribute;
            }

            public String getBoxColorType() {
                return boxColorType;
            }

            public void setBoxColorType(String boxColorType) {
                this.boxColorType = boxColorType;
            }

            public boolean isHasBgImage() {
                return hasBgImage;
            }

            public void setHasBgImage(boolean hasBgImage) {
                this.hasBgImage = hasBgImage;
            }

            public int getCapImageQuality() {
                return capImageQuality;
            }

            public void setCapImageQuality(int capImageQuality) {
                this.capImageQuality = capImageQuality;
            }

            public int getBgImageQuality() {
                return bgImageQuality;
            }

            public void setBgImageQuality(int bgImageQuality) {
                this.bgImageQuality = bgImageQuality;
            }

            public boolean isCapStorage() {
                return capStorage;
            }

            public void setCapStorage(boolean capStorage) {
                this.capStorage = capStorage;
            }

            public boolean isBgStorage() {
                return bgStorage;
            }

            public void setBgStorage(boolean bgStorage) {
                this.bgStorage = bgStorage;
            }

            public boolean isEventRecord() {
                return eventRecord;
            }

            public void setEventRecord(boolean eventRecord) {
                this.eventRecord = eventRecord;
            }

            public int getRecordDuration() {
                return recordDuration;
            }

            public void setRecordDuration(int recordDuration) {
                this.recordDuration = recordDuration;
            }

            public String getBoxLineType() {
                return boxLineType;
            }

            public void setBoxLineType(String boxLineType) {
                this.boxLineType = boxLineType;
            }

            /**
             * Hands out the live list or null without wrapping or copying it.
             */
            public List<RoiBeanXX> getRoi() {
                return roi;
            }

            public void setRoi(List<RoiBeanXX> roi) {
                this.roi = roi;
            }

            @Override
            public String toString() {
                // The "CommBeanXX{" prefix marks this block in logs. Strings are quoted as in the
                // other comm classes.
                return "CommBeanXX{" +
                        "minSize=" + minSize +
                        ", pushMode='" + pushMode + '\'' +
                        ", pushPeriod=" + pushPeriod +
                        ", doAttribute=" + doAttribute +
                        ", boxColorType='" + boxColorType + '\'' +
                        ", hasBgImage=" + hasBgImage +
                        ", capImageQuality=" + capImageQuality +
                        ", bgImageQuality=" + bgImageQuality +
                        ", capStorage=" + capStorage +
                        ", bgStorage=" + bgStorage +
                        ", eventRecord=" + eventRecord +
                        ", recordDuration=" + recordDuration +
                        ", boxLineType='" + boxLineType + '\'' +
                        ", roi=" + roi +
                        '}';
            }

            /**
             * Width and height default to 0, and any int is accepted.
             */
            public static class MinSizeBeanXX {

                public int width;
                public int height;

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                @Override
                public String toString() {
                    return "MinSizeBeanXX{" +
                            "width=" + width +
                            ", height=" + height +
                            '}';
                }
            }

            /**
             * Two int coordinates. An unset point prints as "RoiBeanXX{x=0, y=0}".
             */
            public static class RoiBeanXX {

                public int x;
                public int y;

                public int getX() {
                    return x;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public int getY() {
                    return y;
                }

                public void setY(int y) {
                    this.y = y;
                }

                @Override
                public String toString() {
                    return "RoiBeanXX{" +
                            "x=" + x +
                            ", y=" + y +
                            '}';
                }
            }
        }
    }

    /**
     * Plate section, which holds only its comm block.
     */
    public static class PlateBean {

        /**
         * Null until set. The type is CommBeanXXX, so it only accepts the block declared below.
         */
        public CommBeanXXX comm;

        public CommBeanXXX getComm() {
            return comm;
        }

        public void setComm(CommBeanXXX comm) {
            this.comm = comm;
        }

        @Override
        public String toString() {
            return "PlateBean{" +
                    "comm=" + comm +
                    '}';
        }

        /**
         * Same shape and rules as FaceBean.CommBean.
         */
        public static class CommBeanXXX {

            public MinSizeBeanXXX minSize;
            public String pushMode;
            public int pushPeriod;
            public boolean doAttribute;
            public String boxColorType;
            public boolean hasBgImage;
            public int capImageQuality;
            public int bgImageQuality;
            public boolean capStorage;
            public boolean bgStorage;
            public boolean eventRecord;
            public int recordDuration;
            public String boxLineType;
            /**
             * Null until set. Only RoiBeanXXX points fit in this list.
             */
            public List<RoiBeanXXX> roi;

            public MinSizeBeanXXX getMinSize() {
                return minSize;
            }

            public void setMinSize(MinSizeBeanXXX minSize) {
                this.minSize = minSize;
            }

            public String getPushMode() {
                return pushMode;
            }

            public void setPushMode(String pushMode) {
                this.pushMode = pushMode;
            }

            public int getPushPeriod() {
                return pushPeriod;
            }

            public void setPushPeriod(int pushPeriod) {
                this.pushPeriod = pushPeriod;
            }

            public boolean isDoAttribute() {
                return doAttribute;
            }

            public void setDoAttribute(boolean doAttribute) {
                this.doAttribute = doAttribute;
            }

            public String getBoxColorType() {
                return boxColorType;
            }

            public void setBoxColorType(String boxColorType) {
                this.boxColorType = boxColorType;
            }

            public boolean isHasBgImage() {
                return hasBgImage;
            }

            public void setHasBgImage(boolean hasBgImage) {
                this.hasBgImage = hasBgImage;
            }

            public int getCapImageQuality() {
                return capImageQuality;
            }

            public void setCapImageQuality(int capImageQuality) {
                this.capImageQuality = capImageQuality;
            }

            public int getBgImageQuality() {
                return bgImageQuality;
            }

            public void setBgImageQuality(int bgImageQuality) {
                this.bgImageQuality = bgImageQuality;
            }

            public boolean isCapStorage() {
                return capStorage;
            }

            public void setCapStorage(boolean capStorage) {
                this.capStorage = capStorage;
            }

            public boolean isBgStorage() {
                return bgStorage;
            }

            public void setBgStorage(boolean bgStorage) {
                this.bgStorage = bgStorage;
            }

            public boolean isEventRecord() {
                return eventRecord;
            }

            public void setEventRecord(boolean eventRecord) {
                this.eventRecord = eventRecord;
            }

            public int getRecordDuration() {
                return recordDuration;
            }

            public void setRecordDuration(int recordDuration) {
                this.recordDuration = recordDuration;
            }

            public String getBoxLineType() {
                return boxLineType;
            }

            public void setBoxLineType(String boxLineType) {
                this.boxLineType = boxLineType;
            }

            /**
             * Returns the stored list itself, so callers should check for null before looping over
             * it.
             */
            public List<RoiBeanXXX> getRoi() {
                return roi;
            }

            /**
             * Keeps the caller's list reference, so later edits by the caller show here.
             */
            public void setRoi(List<RoiBeanXXX> roi) {
                this.roi = roi;
            }

            @Override
            public String toString() {
                // The "CommBeanXXX{" prefix makes the plate block identifiable in printed output.
                return "CommBeanXXX{" +
                        "minSize=" + minSize +
                        ", pushMode='" + pushMode + '\'' +
                        ", pushPeriod=" + pushPeriod +
                        ", doAttribute=" + doAttribute +
                        ", boxColorType='" + boxColorType + '\'' +
                        ", hasBgImage=" + hasBgImage +
                        ", capImageQuality=" + capImageQuality +
                        ", bgImageQuality=" + bgImageQuality +
                        ", capStorage=" + capStorage +
                        ", bgStorage=" + bgStorage +
                        ", eventRecord=" + eventRecord +
                        ", recordDuration=" + recordDuration +
                        ", boxLineType='" + boxLineType + '\'' +
                        ", roi=" + roi +
                        '}';
            }

            /**
             * Sizes are plain ints with a default of 0, and nothing here rejects negatives.
             */
            public static class MinSizeBeanXXX {

                public int width;
                public int height;

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                @Override
                public String toString() {
                    return "MinSizeBeanXXX{" +
                            "width=" + width +
                            ", height=" + height +
                            '}';
                }
            }

            /**
             * With x 7 and y 9, the output is "RoiBeanXXX{x=7, y=9}".
             */
            public static class RoiBeanXXX {

                public int x;
                public int y;

                public int getX() {
                    return x;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public int getY() {
                    return y;
                }

                public void setY(int y) {
                    this.y = y;
                }

                @Override
                public String toString() {
                    return "RoiBeanXXX{" +
                            "x=" + x +
                            ", y=" + y +
                            '}';
                }
            }
        }
    }

    /**
     * Holds only a comm block. When it is never set, the entity prints "cycle=null".
     */
    public static class CycleBean {

        /**
         * Null until set, and typed as CommBeanXXXX.
         */
        public CommBeanXXXX comm;

        public CommBeanXXXX getComm() {
            return comm;
        }

        public void setComm(CommBeanXXXX comm) {
            this.comm = comm;
        }

        @Override
        public String toString() {
            return "CycleBean{" +
                    "comm=" + comm +
                    '}';
        }

        /**
         * Has the same fields as the other comm classes but is its own type. Its size and point
         * classes carry the XXXX suffix.
         */
        public static class CommBeanXXXX {

            public MinSizeBeanXXXX minSize;
            public String pushMode;
            public int pushPeriod;
            public boolean doAttribute;
            public String boxColorType;
            public boolean hasBgImage;
            public int capImageQuality;
            public int bgImageQuality;
            public boolean capStorage;
            public boolean bgStorage;
            public boolean eventRecord;
            public int recordDuration;
            public String boxLineType;
            /**
             * Null by default. The list holds RoiBeanXXXX points in insertion order.
             */
            public List<RoiBeanXXXX> roi;

            public MinSizeBeanXXXX getMinSize() {
                return minSize;
            }

            public void setMinSize(MinSizeBeanXXXX minSize) {
                this.minSize = minSize;
            }

            public String getPushMode() {
                return pushMode;
            }

            public void setPushMode(String pushMode) {
                this.pushMode = pushMode;
            }

            public int getPushPeriod() {
                return pushPeriod;
            }

            public void setPushPeriod(int pushPeriod) {
                this.pushPeriod = pushPeriod;
            }

            public boolean isDoAttribute() {
                return doAttribute;
            }

            public void setDoAttribute(boolean doAttribute) {
                this.doAttribute = doAttribute;
            }

            public String getBoxColorType() {
                return boxColorType;
            }

            public void setBoxColorType(String boxColorType) {
                this.boxColorType = boxColorType;
            }

            public boolean isHasBgImage() {
                return hasBgImage;
            }

            public void setHasBgImage(boolean hasBgImage) {
                this.hasBgImage = hasBgImage;
            }

            public int getCapImageQuality() {
                return capImageQuality;
            }

            public void setCapImageQuality(int capImageQuality) {
                this.capImageQuality = capImageQuality;
            }

            public int getBgImageQuality() {
                return bgImageQuality;
            }

            public void setBgImageQuality(int bgImageQuality) {
                this.bgImageQuality = bgImageQuality;
            }

            public boolean isCapStorage() {
                return capStorage;
            }

            public void setCapStorage(boolean capStorage) {
                this.capStorage = capStorage;
            }

            public boolean isBgStorage() {
                return bgStorage;
            }

            public void setBgStorage(boolean bgStorage) {
                this.bgStorage = bgStorage;
            }

            public boolean isEventRecord() {
                return eventRecord;
            }

            public void setEventRecord(boolean eventRecord) {
                this.eventRecord = eventRecord;
            }

            public int getRecordDuration() {
                return recordDuration;
            }

            public void setRecordDuration(int recordDuration) {
                this.recordDuration = recordDuration;
            }

            public String getBoxLineType() {
                return boxLineType;
            }

            public void setBoxLineType(String boxLineType) {
                this.boxLineType = boxLineType;
            }

            /**
             * Returns the live list, or null if never set.
             */
            public List<RoiBeanXXXX> getRoi() {
                return roi;
            }

            public void setRoi(List<RoiBeanXXXX> roi) {
                this.roi = roi;
            }

            @Override
            public String toString() {
                // The "CommBeanXXXX{" prefix identifies the cycle block. With only pushPeriod set
                // to 3, the output includes "pushPeriod=3" and "pushMode='null'".
                return "CommBeanXXXX{" +
                        "minSize=" + minSize +
                        ", pushMode='" + pushMode + '\'' +
                        ", pushPeriod=" + pushPeriod +
                        ", doAttribute=" + doAttribute +
                        ", boxColorType='" + boxColorType + '\'' +
                        ", hasBgImage=" + hasBgImage +
                        ", capImageQuality=" + capImageQuality +
                        ", bgImageQuality=" + bgImageQuality +
                        ", capStorage=" + capStorage +
                        ", bgStorage=" + bgStorage +
                        ", eventRecord=" + eventRecord +
                        ", recordDuration=" + recordDuration +
                        ", boxLineType='" + boxLineType + '\'' +
                        ", roi=" + roi +
                        '}';
            }

            /**
             * Both dimensions default to 0 and accept any int.
             */
            public static class MinSizeBeanXXXX {

                public int width;
                public int height;

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                @Override
                public String toString() {
                    return "MinSizeBeanXXXX{" +
                            "width=" + width +
                            ", height=" + height +
                            '}';
                }
            }

            /**
             * One point with int coordinates, 0 when unset.
             */
            public static class RoiBeanXXXX {

                public int x;
                public int y;

                public int getX() {
                    return x;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public int getY() {
                    return y;
                }

                public void setY(int y) {
                    this.y = y;
                }

                @Override
                public String toString() {
                    // Coordinates print bare as ints, for example "RoiBeanXXXX{x=0, y=0}" for an
                    // unset point.
                    return "RoiBeanXXXX{" +
                            "x=" + x +
                            ", y=" + y +
                            '}';
                }
            }
        }
    }
}
