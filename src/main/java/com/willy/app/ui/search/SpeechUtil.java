package com.willy.app.ui.search;

import android.app.Activity;
import android.media.MediaRecorder;

import java.io.File;

/**
 * Hold-to-talk input for the search box. The speech recognition service the app was built for is
 * not part of this build, so this stand-in only records the microphone (MediaRecorder, to a file
 * in the cache) while the button is held; with no recogniser to turn the recording into words,
 * letting go reports fail() to the OnSpeech listener, which asks the user to try again.
 */
public class SpeechUtil {

    private Activity mActivity;
    private OnSpeech mOnSpeech;
    private MediaRecorder mRecorder;
    private File mFile;

    public SpeechUtil(Activity activity, OnSpeech onSpeech) {
        mActivity = activity;
        mOnSpeech = onSpeech;
    }

    public void init() {
        mFile = new File(mActivity.getCacheDir(), "speech_search.amr");
    }

    /**
     * Starts recording. A microphone that cannot be opened (no permission, busy) leaves no
     * recorder, and the following stop() reports the failure.
     */
    public void start() {
        release();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            release();
        }
    }

    public void stop() {
        release();
        mOnSpeech.fail();
    }

    /**
     * Drops a recording in progress without reporting anything.
     */
    public void pause() {
        release();
    }

    public void destroy() {
        release();
        if (mFile != null && mFile.exists()) {
            mFile.delete();
        }
    }

    private void release() {
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (Exception e) {
                // stop() throws when nothing was recorded yet
            }
            mRecorder.release();
            mRecorder = null;
        }
    }
}
