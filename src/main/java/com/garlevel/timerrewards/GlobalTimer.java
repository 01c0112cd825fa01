/*
 * Keeps one process-wide reference clock. A background thread records a reference time from
 * ServerConstant.SERVER_TIME, falling back to the device clock when that value is -1 or reading it
 * throws. getCurrentGlobalTime then advances that reference by the device time elapsed since it
 * was taken. Callers register a GlobalTimerListener and then call prepareTimer, and the thread
 * moves loadStatus from STATUS_LOADING to STATUS_READY and reports through the listener.
 * serverTime, localTime, loadStatus and isInit are static, so every instance shares them.
 */
package com.garlevel.timerrewards;

import com.server.ServerConstant;

public class GlobalTimer implements Runnable {

    public static final int STATUS_NETWORK_ERROR = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_READY = 2;
    private static long serverTime;
    private static long localTime;
    private long reviveTime;
    public static final String TIME_SERVER = "time-a.nist.gov";

    private static boolean isInit = false;
    private static int loadStatus = STATUS_LOADING;

    GlobalTimerListener timerListener;

    public static boolean isInit() {
        return isInit;
    }

    public void setTimerListener(GlobalTimerListener timerListener) {
        this.timerListener = timerListener;
    }

    private static GlobalTimer inst;

    /**
     * Lazily creates the shared instance; the method is synchronized so two threads cannot each
     * build one.
     */
    public static synchronized GlobalTimer getGlobalTimerInst() {
        if (inst == null) {
            inst = new GlobalTimer();
        }
        return inst;
    }

    /**
     * Clears isInit and starts a new worker thread on this instance's run on every call, so
     * repeated calls can run several refreshes at once.
     */
    public synchronized void prepareTimer() {

        this.isInit = false;

        new Thread(this).start();

    }

    /**
     * Restarts loading only after a finished attempt ended in STATUS_NETWORK_ERROR, and at most
     * once per 5 seconds measured from when the last run began (reviveTime).
     */
    public void tryToRevive() {
        if (isInit && loadStatus == STATUS_NETWORK_ERROR) {
            if ((System.currentTimeMillis() - reviveTime) > 5000) {
                prepareTimer();
            }
        }
    }

    private void setServerTimeByTorranix() {
        System.out.println("TIMER====");
        long time = -1l;
        time = ServerConstant.SERVER_TIME;

        if (time != -1) {
            localTime = time;
            serverTime = time;
            System.out.println("TIMER==== 11111==============" + serverTime + "==" + System.currentTimeMillis());
        } else {
            serverTime = localTime = System.currentTimeMillis();
            System.out.println("TIMER==== 22222==============" + serverTime);
        }
    }

    /**
     * The inner catch turns a failed read into a device-clock fallback, so only a Throwable
     * escaping it leads to STATUS_NETWORK_ERROR. The listener runs on this worker thread:
     * timerError comes from the catch before isInit is set, and timerAvailable comes from finally
     * after it.
     */
    @Override
    public void run() {
        try {
            reviveTime = System.currentTimeMillis();

            loadStatus = STATUS_LOADING;
            try {
                setServerTimeByTorranix();
            } catch (Exception e) {
                serverTime = localTime = System.currentTimeMillis();
            }

            loadStatus = STATUS_READY;

        } catch (Throwable e) {
            loadStatus = STATUS_NETWORK_ERROR;
            if (timerListener != null) {
                timerListener.timerError();
            }
        } finally {
            this.isInit = true;
            if (timerListener != null && loadStatus == STATUS_READY) {
                timerListener.timerAvailable();
            }
        }

    }

    public int getCurrentGlobalTimeStatus() {
        return loadStatus;
    }

    /**
     * Adds the device milliseconds elapsed since localTime to serverTime; e.g. serverTime 5000,
     * localTime 2000, device time 2500 gives 5500.
     */
    public long getCurrentGlobalTime() {
        return serverTime + (System.currentTimeMillis() - localTime);
    }

}
