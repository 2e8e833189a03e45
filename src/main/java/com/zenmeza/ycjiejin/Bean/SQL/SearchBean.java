package com.zenmeza.ycjiejin.Bean.SQL;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One keyword of the store search history; a keyword is kept once.
 */
@Entity
public class SearchBean {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String keyWord;
    private String time;

    public SearchBean(Long id, String keyWord, String time) {
        this.id = id;
        this.keyWord = keyWord;
        this.time = time;
    }

    public SearchBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyWord() {
        return this.keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
