package com.fenrilio.helper.entity;

/**
 * How a picture taken or chosen in {@code AppPictureActivity} is cropped: whether at all, and the
 * output size in px.
 */
public class AppCrop {

    /**
     * false by default, so an AppCrop without setCrop(true) leaves pictures uncropped.
     */
    private boolean crop;

    /**
     * Also used as the aspect ratio of the crop frame.
     */
    private int outputX;

    private int outputY;

    public boolean isCrop() {
        return crop;
    }

    public AppCrop setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public int getOutputX() {
        return outputX;
    }

    public AppCrop setOutputX(int outputX) {
        this.outputX = outputX;
        return this;
    }

    public int getOutputY() {
        return outputY;
    }

    public AppCrop setOutputY(int outputY) {
        this.outputY = outputY;
        return this;
    }
}
