/*
 * Streams a file into an OkHttp request body in chunks and reports progress, completion or failure
 * to an UploadCallbacks listener. writeTo writes each chunk to the sink on whatever thread OkHttp
 * calls it from. It posts every listener call through a Handler on the main looper, so the
 * listener runs on the main thread.
 */
package com.yc.oa.net;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    private final File mFile;
    private final String mMediaType;
    /**
     * Chunk size in bytes; the three-argument constructor keeps this default of 1024.
     */
    private int mEachBufferSize = 1024;
    private final UploadCallbacks mListener;
    private String mPath;
    private Handler handler;

    public ProgressRequestBody(final File file, final String mediaType, int eachBufferSize, final UploadCallbacks listener) {
        mFile = file;
        mMediaType = mediaType;
        mEachBufferSize = eachBufferSize;
        mListener = listener;
        handler = new Handler(Looper.getMainLooper());
    }

    public ProgressRequestBody(final File file, final String mediaType, final UploadCallbacks listener) {
        mFile = file;
        mMediaType = mediaType;
        mListener = listener;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override public MediaType contentType() {
        return MediaType.parse(mMediaType);
    }

    @Override public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[mEachBufferSize];
        long uploaded = 0;
        try (FileInputStream in = new FileInputStream(mFile)) {
            int read;
            // Progress is posted before uploaded grows, so each report covers the bytes sent
            // before this chunk: a 2048-byte file with 1024-byte chunks reports 0, then 50, then
            // onFinish. An empty file reads -1 at once, so only onFinish is posted.
            while ((read = in.read(buffer)) != -1) {
                handler.post(new ProgressUpdater(uploaded, fileLength));
                uploaded += read;
                sink.write(buffer, 0, read);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onFinish();
                }
            });
        } catch (final Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onError(e);
                }
            });
            // The request fails too, rather than ending with what was written so far.
            throw e;
        }
    }

    private class ProgressUpdater implements Runnable {
        private final long mUploaded;
        private final long mTotal;
        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // Multiplying by 100 before dividing keeps integer division from truncating to 0: 1024
            // of 2048 gives 102400 / 2048 = 50.
            mListener.onProgressUpdate((int)(100 * mUploaded / mTotal));
        }
    }
}
