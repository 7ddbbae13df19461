/*
 * Plain mutable data holder for a tree of camera image settings: the root keeps a list of
 * CameraParamBean, and each of those groups three boolean switches, an isEis flag and eight nested
 * setting objects, some with children of their own. Every level exposes public fields plus getters
 * and setters that read or store the field directly, with no checks, copies or defaults beyond
 * Java's 0, false and null. Each toString concatenates its children's toString, so printing the
 * root renders the whole tree as one string.
 */
package com.melderio.camera.entity;

import java.util.List;

public class ConfigurationEntity {

    /**
     * The getter and setter hand out and store this same list reference, so edits made through
     * either side are seen by every holder. Null until set, which toString prints as
     * cameraParam=null.
     */
    public List<CameraParamBean> cameraParam;

    public List<CameraParamBean> getCameraParam() {
        return cameraParam;
    }

    /**
     * Stores the caller's list without copying it or checking for null; a later change to that
     * list shows up here.
     */
    public void setCameraParam(List<CameraParamBean> cameraParam) {
        this.cameraParam = cameraParam;
    }

    @Override
    public String toString() {
        // Example: a root holding one fresh CameraParamBean prints
        // ConfigurationEntity{cameraParam=[CameraParamBean{mirror=false, ...}]}, the brackets
        // coming from the list's own toString for standard List types.
        return "ConfigurationEntity{" +
                "cameraParam=" + cameraParam +
                '}';
    }

    /**
     * One entry of cameraParam. Its three switches and isEis are primitives, so a fresh instance
     * reads false for each, while the eight nested beans stay null until set; code walking into
     * dnc, exp and the rest must check for null first.
     */
    public static class CameraParamBean {

        public boolean mirror;
        public boolean flip;
        public boolean ircut;
        public DncBean dnc;
        public ExpBean exp;
        public ImgBean img;
        public DehBean deh;
        public BlcBean blc;
        /**
         * The field keeps its is prefix, so the accessors become isIsEis and setIsEis; mappers
         * that go by fields see isEis, and bean introspection of isIsEis and setIsEis also yields
         * the property isEis, so both stay aligned only while the names match.
         */
        public boolean isEis;
        public AwbBean awb;
        public WdrBean wdr;
        public NoiseReduceBean noiseReduce;

        public boolean isMirror() {
            return mirror;
        }

        public void setMirror(boolean mirror) {
            this.mirror = mirror;
        }

        public boolean isFlip() {
            return flip;
        }

        public void setFlip(boolean flip) {
            this.flip = flip;
        }

        public boolean isIrcut() {
            return ircut;
        }

        public void setIrcut(boolean ircut) {
            this.ircut = ircut;
        }

        public DncBean getDnc() {
            return dnc;
        }

        public void setDnc(DncBean dnc) {
            this.dnc = dnc;
        }

        public ExpBean getExp() {
            return exp;
        }

        public void setExp(ExpBean exp) {
            this.exp = exp;
        }

        public ImgBean getImg() {
            return img;
        }

        public void setImg(ImgBean img) {
            this.img = img;
        }

        public DehBean getDeh() {
            return deh;
        }

        public void setDeh(DehBean deh) {
            this.deh = deh;
        }

        public BlcBean getBlc() {
            return blc;
        }

        public void setBlc(BlcBean blc) {
            this.blc = blc;
        }

        public boolean isIsEis() {
            return isEis;
        }

        public void setIsEis(boolean isEis) {
            this.isEis = isEis;
        }

        public AwbBean getAwb() {
            return awb;
        }

        public void setAwb(AwbBean awb) {
            this.awb = awb;
        }

        public WdrBean getWdr() {
            return wdr;
        }

        public void setWdr(WdrBean wdr) {
            this.wdr = wdr;
        }

        public NoiseReduceBean getNoiseReduce() {
            return noiseReduce;
        }

        public void setNoiseReduce(NoiseReduceBean noiseReduce) {
            this.noiseReduce = noiseReduce;
        }

        @Override
        public String toString() {
            // Each nested bean is appended through its own toString and a null child prints as the
            // word null, so one call renders the whole subtree below this entry.
            return "CameraParamBean{" +
                    "mirror=" + mirror +
                    ", flip=" + flip +
                    ", ircut=" + ircut +
                    ", dnc=" + dnc +
                    ", exp=" + exp +
                    ", img=" + img +
                    ", deh=" + deh +
                    ", blc=" + blc +
                    ", isEis=" + isEis +
                    ", awb=" + awb +
                    ", wdr=" + wdr +
                    ", noiseReduce=" + noiseReduce +
                    '}';
        }

        /**
         * Groups a mode string, the ints thrLevel and brightness, and two child objects. mode is
         * free text with no accepted set enforced here, and both ints take any value, negatives
         * included, since the setters store them unchecked.
         */
        public static class DncBean {

            public String mode;
            public int thrLevel;
            public AbilityBean ability;
            public TimingBean timing;
            public int brightness;

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public int getThrLevel() {
                return thrLevel;
            }

            public void setThrLevel(int thrLevel) {
                this.thrLevel = thrLevel;
            }

            public AbilityBean getAbility() {
                return ability;
            }

            public void setAbility(AbilityBean ability) {
                this.ability = ability;
            }

            public TimingBean getTiming() {
                return timing;
            }

            public void setTiming(TimingBean timing) {
                this.timing = timing;
            }

            public int getBrightness() {
                return brightness;
            }

            public void setBrightness(int brightness) {
                this.brightness = brightness;
            }

            @Override
            public String toString() {
                // mode is wrapped in single quotes, so an unset mode renders as mode='null' and
                // cannot be told apart from a mode that is literally the text null; numbers and
                // child objects are printed bare.
                return "DncBean{" +
                        "mode='" + mode + '\'' +
                        ", thrLevel=" + thrLevel +
                        ", ability=" + ability +
                        ", timing=" + timing +
                        ", brightness=" + brightness +
                        '}';
            }

            /**
             * Holds maskType, ledNum and maskCfg. maskCfg is a list of boxed Integers, so unlike
             * the int fields it may be null as a whole or contain null elements, and nothing here
             * ties its length to ledNum or to maskType.
             */
            public static class AbilityBean {

                public int maskType;
                public int ledNum;
                public List<Integer> maskCfg;

                public int getMaskType() {
                    return maskType;
                }

                public void setMaskType(int maskType) {
                    this.maskType = maskType;
                }

                public int getLedNum() {
                    return ledNum;
                }

                public void setLedNum(int ledNum) {
                    this.ledNum = ledNum;
                }

                public List<Integer> getMaskCfg() {
                    return maskCfg;
                }

                /**
                 * Keeps the reference as given, so the list stays shared with the caller rather
                 * than copied.
                 */
                public void setMaskCfg(List<Integer> maskCfg) {
                    this.maskCfg = maskCfg;
                }

                @Override
                public String toString() {
                    // maskCfg renders through the list's own toString, for example [1, 0, 1] for a
                    // three-element list, or null when unset.
                    return "AbilityBean{" +
                            "maskType=" + maskType +
                            ", ledNum=" + ledNum +
                            ", maskCfg=" + maskCfg +
                            '}';
                }
            }

            /**
             * A daily window kept as six separate int parts plus an enable flag. No range checks
             * exist: an hour of 25 or a minute of -1 is stored as given, and nothing requires the
             * end to follow the start, so a window such as 20:00:00 to 06:00:00 can be stored and
             * its meaning is left to whoever reads it.
             */
            public static class TimingBean {

                /**
                 * False by default, so a fresh TimingBean is disabled even though its times read
                 * 00:00:00 to 00:00:00.
                 */
                public boolean enable;
                public int startHour;
                public int startMinute;
                public int startSecond;
                public int endHour;
                public int endMinute;
                public int endSecond;

                public boolean isEnable() {
                    return enable;
                }

                public void setEnable(boolean enable) {
                    this.enable = enable;
                }

                public int getStartHour() {
                    return startHour;
                }

                public void setStartHour(int startHour) {
                    this.startHour = startHour;
                }

                public int getStartMinute() {
                    return startMinute;
                }

                public void setStartMinute(int startMinute) {
                    this.startMinute = startMinute;
                }

                public int getStartSecond() {
                    return startSecond;
                }

                public void setStartSecond(int startSecond) {
                    this.startSecond = startSecond;
                }

                public int getEndHour() {
                    return endHour;
                }

                public void setEndHour(int endHour) {
                    this.endHour = endHour;
                }

                public int getEndMinute() {
                    return endMinute;
                }

                public void setEndMinute(int endMinute) {
                    this.endMinute = endMinute;
                }

                public int getEndSecond() {
                    return endSecond;
                }

                public void setEndSecond(int endSecond) {
                    this.endSecond = endSecond;
                }

                @Override
                public String toString() {
                    // Example: enable true, start 8, 0, 0 and end 20, 30, 0 prints
                    // TimingBean{enable=true, startHour=8, startMinute=0, startSecond=0,
                    // endHour=20, endMinute=30, endSecond=0}; parts are not zero-padded.
                    return "TimingBean{" +
                            "enable=" + enable +
                            ", startHour=" + startHour +
                            ", startMinute=" + startMinute +
                            ", startSecond=" + startSecond +
                            ", endHour=" + endHour +
                            ", endMinute=" + endMinute +
                            ", endSecond=" + endSecond +
                            '}';
                }
            }
        }

        /**
         * Five int values, two boolean switches and one string. manual and expvalue sit side by
         * side but nothing here links them: setting expvalue while manual is false stores it all
         * the same.
         */
        public static class ExpBean {

            public boolean slowShutter;
            public int speed;
            public int compensation;
            public boolean manual;
            public int expvalue;
            /**
             * The only String in ExpBean; null until set, and toString prints it in single quotes
             * like every mode string in this tree.
             */
            public String flicker;
            public int again;
            public int exptimemax;

            public boolean isSlowShutter() {
                return slowShutter;
            }

            public void setSlowShutter(boolean slowShutter) {
                this.slowShutter = slowShutter;
            }

            public int getSpeed() {
                return speed;
            }

            public void setSpeed(int speed) {
                this.speed = speed;
            }

            public int getCompensation() {
                return compensation;
            }

            public void setCompensation(int compensation) {
                this.compensation = compensation;
            }

            public boolean isManual() {
                return manual;
            }

            public void setManual(boolean manual) {
                this.manual = manual;
            }

            public int getExpvalue() {
                return expvalue;
            }

            public void setExpvalue(int expvalue) {
                this.expvalue = expvalue;
            }

            public String getFlicker() {
                return flicker;
            }

            public void setFlicker(String flicker) {
                this.flicker = flicker;
            }

            public int getAgain() {
                return again;
            }

            public void setAgain(int again) {
                this.again = again;
            }

            public int getExptimemax() {
                return exptimemax;
            }

            public void setExptimemax(int exptimemax) {
                this.exptimemax = exptimemax;
            }

            @Override
            public String toString() {
                return "ExpBean{" +
                        "slowShutter=" + slowShutter +
                        ", speed=" + speed +
                        ", compensation=" + compensation +
                        ", manual=" + manual +
                        ", expvalue=" + expvalue +
                        ", flicker='" + flicker + '\'' +
                        ", again=" + again +
                        ", exptimemax=" + exptimemax +
                        '}';
            }
        }

        /**
         * Six int fields, all 0 on a fresh instance; the setters accept any int, so range limits
         * have to be applied by the caller or by whoever consumes the values.
         */
        public static class ImgBean {

            public int hue;
            public int luma;
            public int contr;
            public int satu;
            public int sharpenMode;
            public int detailctrl;

            public int getHue() {
                return hue;
            }

            public void setHue(int hue) {
                this.hue = hue;
            }

            public int getLuma() {
                return luma;
            }

            public void setLuma(int luma) {
                this.luma = luma;
            }

            public int getContr() {
                return contr;
            }

            public void setContr(int contr) {
                this.contr = contr;
            }

            public int getSatu() {
                return satu;
            }

            public void setSatu(int satu) {
                this.satu = satu;
            }

            public int getSharpenMode() {
                return sharpenMode;
            }

            public void setSharpenMode(int sharpenMode) {
                this.sharpenMode = sharpenMode;
            }

            public int getDetailctrl() {
                return detailctrl;
            }

            public void setDetailctrl(int detailctrl) {
                this.detailctrl = detailctrl;
            }

            @Override
            public String toString() {
                // Example: hue 50 and luma 60 with the rest unset prints ImgBean{hue=50, luma=60,
                // contr=0, satu=0, sharpenMode=0, detailctrl=0}; an unset field and an explicit 0
                // look the same.
                return "ImgBean{" +
                        "hue=" + hue +
                        ", luma=" + luma +
                        ", contr=" + contr +
                        ", satu=" + satu +
                        ", sharpenMode=" + sharpenMode +
                        ", detailctrl=" + detailctrl +
                        '}';
            }
        }

        /**
         * Holds an enable flag, an optype int and two value ints. manualValue and autoValue are
         * kept together at once, and which one applies is not decided by anything here.
         */
        public static class DehBean {

            public boolean enable;
            public int optype;
            public int manualValue;
            public int autoValue;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public int getOptype() {
                return optype;
            }

            public void setOptype(int optype) {
                this.optype = optype;
            }

            public int getManualValue() {
                return manualValue;
            }

            public void setManualValue(int manualValue) {
                this.manualValue = manualValue;
            }

            public int getAutoValue() {
                return autoValue;
            }

            public void setAutoValue(int autoValue) {
                this.autoValue = autoValue;
            }

            @Override
            public String toString() {
                return "DehBean{" +
                        "enable=" + enable +
                        ", optype=" + optype +
                        ", manualValue=" + manualValue +
                        ", autoValue=" + autoValue +
                        '}';
            }
        }

        /**
         * Enable flag, mode string and an optional BlcRoiBean. blcRoi carries its own enable flag,
         * so the region can be switched independently of this outer flag; both are plain booleans
         * with no rule between them.
         */
        public static class BlcBean {

            public boolean enable;
            public String mode;
            public BlcRoiBean blcRoi;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public BlcRoiBean getBlcRoi() {
                return blcRoi;
            }

            public void setBlcRoi(BlcRoiBean blcRoi) {
                this.blcRoi = blcRoi;
            }

            @Override
            public String toString() {
                // blcRoi prints its full toString inline, or null when unset, so the region
                // appears nested inside the BlcBean text.
                return "BlcBean{" +
                        "enable=" + enable +
                        ", mode='" + mode + '\'' +
                        ", blcRoi=" + blcRoi +
                        '}';
            }

            /**
             * A region given by x, y, width and height ints, with a weight and its own enable
             * flag. Nothing checks that the size is positive or that the box fits inside any
             * frame; a width or height of 0 is stored like any other value.
             */
            public static class BlcRoiBean {

                public boolean enable;
                public int weight;
                public int x;
                public int y;
                public int width;
                public int height;

                public boolean isEnable() {
                    return enable;
                }

                public void setEnable(boolean enable) {
                    this.enable = enable;
                }

                public int getWeight() {
                    return weight;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }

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
                    // Prints all six fields in declaration order, e.g. BlcRoiBean{enable=true,
                    // weight=50, x=10, y=20, width=320, height=240}.
                    return "BlcRoiBean{" +
                            "enable=" + enable +
                            ", weight=" + weight +
                            ", x=" + x +
                            ", y=" + y +
                            ", width=" + width +
                            ", height=" + height +
                            '}';
                }
            }
        }

        /**
         * A mode string plus the two int gains rgain and bgain; both gains are kept whatever mode
         * holds, and each stays 0 until set.
         */
        public static class AwbBean {

            public String mode;
            public int rgain;
            public int bgain;

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public int getRgain() {
                return rgain;
            }

            public void setRgain(int rgain) {
                this.rgain = rgain;
            }

            public int getBgain() {
                return bgain;
            }

            public void setBgain(int bgain) {
                this.bgain = bgain;
            }

            @Override
            public String toString() {
                // Example: rgain 128 and bgain 64 with mode unset prints AwbBean{mode='null',
                // rgain=128, bgain=64}.
                return "AwbBean{" +
                        "mode='" + mode + '\'' +
                        ", rgain=" + rgain +
                        ", bgain=" + bgain +
                        '}';
            }
        }

        /**
         * isSupport and mode are independent fields: mode may be set while isSupport is false, and
         * nothing here blocks that.
         */
        public static class WdrBean {

            public boolean isSupport;
            public String mode;

            /**
             * Named isIsSupport for the same reason as isIsEis: bean introspection of this getter
             * and of setIsSupport yields the property isSupport, matching the field name.
             */
            public boolean isIsSupport() {
                return isSupport;
            }

            public void setIsSupport(boolean isSupport) {
                this.isSupport = isSupport;
            }

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            @Override
            public String toString() {
                return "WdrBean{" +
                        "isSupport=" + isSupport +
                        ", mode='" + mode + '\'' +
                        '}';
            }
        }

        /**
         * A mode string plus an optional Param3dnrBean. param3dnr stays null until set, so calling
         * getParam3dnr().getLevel() without a check throws NullPointerException when it is absent.
         */
        public static class NoiseReduceBean {

            public String mode;
            public Param3dnrBean param3dnr;

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public Param3dnrBean getParam3dnr() {
                return param3dnr;
            }

            public void setParam3dnr(Param3dnrBean param3dnr) {
                this.param3dnr = param3dnr;
            }

            @Override
            public String toString() {
                // Example: mode unset and a param3dnr with level 3 prints
                // NoiseReduceBean{mode='null', param3dnr=Param3dnrBean{level=3}}.
                return "NoiseReduceBean{" +
                        "mode='" + mode + '\'' +
                        ", param3dnr=" + param3dnr +
                        '}';
            }

            /**
             * Wraps a single int level, 0 by default and unchecked; as a separate object, an
             * absent param3dnr (null) stays distinguishable from a present one with level 0.
             */
            public static class Param3dnrBean {

                public int level;

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                @Override
                public String toString() {
                    return "Param3dnrBean{" +
                            "level=" + level +
                            '}';
                }
            }
        }
    }
}
