package com.zenmeza.ycjiejin.Bean.SQL;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One line of the run log: its text (logName), its level and when it was written.
 */
@Entity
public class LogBean {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String logID;
    private String logName;
    private int logLevel;
    private String logTime;
    private long logTimeMillis;

    public LogBean(Long id, String logID, String logName, int logLevel, String logTime, long logTimeMillis) {
        this.id = id;
        this.logID = logID;
        this.logName = logName;
        this.logLevel = logLevel;
        this.logTime = logTime;
        this.logTimeMillis = logTimeMillis;
    }

    public LogBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogID() {
        return this.logID;
    }

    public void setLogID(String logID) {
        this.logID = logID;
    }

    public String getLogName() {
        return this.logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public int getLogLevel() {
        return this.logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public String getLogTime() {
        return this.logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public long getLogTimeMillis() {
        return this.logTimeMillis;
    }

    public void setLogTimeMillis(long logTimeMillis) {
        this.logTimeMillis = logTimeMillis;
    }
}
