/*
 * A mutable record of a name plus two independent flags, all set by the constructor and changeable
 * afterwards either through the public fields or through the setters, which write the same fields.
 */
package com.melderio.camera.entity;

public class LunXunEntity {
    public String name;
    public boolean isPlay;
    public boolean isShow;

    public LunXunEntity(String name, boolean isPlay, boolean isShow) {
        this.name = name;
        this.isPlay = isPlay;
        this.isShow = isShow;
    }

    public String getName() {
        return name;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The setter names follow the boolean-property pattern for isPlay() and isShow(), so
     * bean-property readers see properties named play and show.
     */
    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public String toString() {
        return "LunXunEntity{" +
                "name='" + name + '\'' +
                ", isPlay=" + isPlay +
                ", isShow=" + isShow +
                '}';
    }
}
