/*
 * Stand-in for BluetoothKit's BluetoothClient (com.inuker.bluetooth.library): searches for devices
 * through Android's BluetoothAdapter, running the request's passes in order (LE scans through
 * BluetoothLeScanner, classic discovery through startDiscovery and an ACTION_FOUND receiver), and
 * reports each device once to the SearchResponse on the main thread.
 */
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BluetoothClient {
    private static final String TAG = "BluetoothClient";

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Search mSearch;

    public BluetoothClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Starts a search, ending any one still running (which reports onSearchCanceled).
     */
    public void search(final SearchRequest request, final SearchResponse response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSearch != null) {
                    mSearch.cancel();
                }
                mSearch = new Search(request, response);
                mSearch.start();
            }
        });
    }

    public void stopSearch() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSearch != null) {
                    mSearch.cancel();
                    mSearch = null;
                }
            }
        });
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null ? adapter : BluetoothAdapter.getDefaultAdapter();
    }

    /** One running search; everything runs on the main thread. */
    private class Search {
        private final List<SearchRequest.Task> mTasks;
        private final SearchResponse mResponse;
        private final Set<String> mSeen = new HashSet<>();
        private int mIndex = -1;
        private boolean mFinished;
        private BluetoothAdapter mAdapter;
        private BluetoothLeScanner mLeScanner;
        private ScanCallback mScanCallback;
        private BroadcastReceiver mReceiver;

        private final Runnable mNextTask = new Runnable() {
            @Override
            public void run() {
                stopCurrent();
                runNext();
            }
        };

        Search(SearchRequest request, SearchResponse response) {
            mTasks = request.getTasks();
            mResponse = response;
        }

        void start() {
            mAdapter = adapter();
            boolean enabled;
            try {
                enabled = mAdapter != null && mAdapter.isEnabled();
            } catch (SecurityException e) {
                enabled = false;
            }
            if (!enabled) {
                Log.d(TAG, "Bluetooth is missing or off: search canceled");
                mFinished = true;
                mResponse.onSearchCanceled();
                return;
            }
            mResponse.onSearchStarted();
            runNext();
        }

        private void runNext() {
            if (mFinished) {
                return;
            }
            mIndex++;
            if (mIndex >= mTasks.size()) {
                mFinished = true;
                mResponse.onSearchStopped();
                return;
            }
            SearchRequest.Task task = mTasks.get(mIndex);
            boolean started = task.type == SearchRequest.Task.LE ? startLe() : startClassic();
            mHandler.postDelayed(mNextTask, started ? Math.max(0, task.duration) : 0);
        }

        private boolean startLe() {
            try {
                mLeScanner = mAdapter.getBluetoothLeScanner();
                if (mLeScanner == null) {
                    return false;
                }
                mScanCallback = new ScanCallback() {
                    @Override
                    public void onScanResult(int callbackType, ScanResult result) {
                        String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
                        found(result.getDevice(), name);
                    }

                    @Override
                    public void onBatchScanResults(List<ScanResult> results) {
                        for (ScanResult result : results) {
                            onScanResult(0, result);
                        }
                    }
                };
                mLeScanner.startScan(mScanCallback);
                return true;
            } catch (Exception e) {
                Log.e(TAG, "LE scan failed: " + e);
                mScanCallback = null;
                return false;
            }
        }

        private boolean startClassic() {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        found(device, intent.getStringExtra(BluetoothDevice.EXTRA_NAME));
                    }
                }
            };
            try {
                mContext.registerReceiver(mReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
                if (mAdapter.isDiscovering()) {
                    mAdapter.cancelDiscovery();
                }
                return mAdapter.startDiscovery();
            } catch (Exception e) {
                Log.e(TAG, "discovery failed: " + e);
                return false;
            }
        }

        private void found(final BluetoothDevice device, final String name) {
            if (device == null || mFinished) {
                return;
            }
            // Callbacks may come on a binder thread: hand over to the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mFinished || !mSeen.add(device.getAddress())) {
                        return;
                    }
                    mResponse.onDeviceFounded(new SearchResult(device, name));
                }
            });
        }

        private void stopCurrent() {
            if (mScanCallback != null && mLeScanner != null) {
                try {
                    mLeScanner.stopScan(mScanCallback);
                } catch (Exception e) {
                    Log.e(TAG, "stopScan failed: " + e);
                }
            }
            mScanCallback = null;
            mLeScanner = null;
            if (mReceiver != null) {
                try {
                    mContext.unregisterReceiver(mReceiver);
                } catch (Exception ignored) {
                }
                try {
                    mAdapter.cancelDiscovery();
                } catch (Exception ignored) {
                }
            }
            mReceiver = null;
        }

        void cancel() {
            mHandler.removeCallbacks(mNextTask);
            stopCurrent();
            if (!mFinished) {
                mFinished = true;
                mResponse.onSearchCanceled();
            }
        }
    }
}
