package com.mivivio.express.CallBack;

import android.graphics.Bitmap;

//this callback receives the user image and a boolean for whether a face is detected in it
public interface FaceDetactCallback {
    /**
     * Check isDetect before treating faceImage as holding a detected face.
     */
    void faceDetect(boolean isDetect, Bitmap faceImage);
}
