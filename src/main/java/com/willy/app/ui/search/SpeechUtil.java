package com.willy.app.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/**
 * Hold-to-talk input for the search box, through the device's speech recogniser
 * (android.speech.SpeechRecognizer): listening starts when the button is pressed and stops when it
 * is let go; the first words recognised go to OnSpeech.success, an error to fail().
 */
public class SpeechUtil {

    private Activity mActivity;
    private OnSpeech mOnSpeech;
    private SpeechRecognizer mRecognizer;

    public SpeechUtil(Activity activity, OnSpeech onSpeech) {
        mActivity = activity;
        mOnSpeech = onSpeech;
    }

    public void init() {
        mRecognizer = SpeechRecognizer.createSpeechRecognizer(mActivity);
        mRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> words = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (words == null || words.isEmpty()) {
                    mOnSpeech.fail();
                } else {
                    mOnSpeech.success(words.get(0));
                }
            }

            @Override
            public void onError(int error) {
                mOnSpeech.fail();
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
    }

    public void start() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        mRecognizer.startListening(intent);
    }

    /**
     * Stops listening; the recogniser then answers with its result or an error.
     */
    public void stop() {
        mRecognizer.stopListening();
    }

    /**
     * Drops a recognition in progress without reporting anything.
     */
    public void pause() {
        mRecognizer.cancel();
    }

    public void destroy() {
        mRecognizer.destroy();
    }
}
