/*
 * Carries one MediaType value chosen from the nested enum of playback and volume commands.
 */
package com.zenmeza.ycjiejin.Bean;

public class MediaTypeBean {
    private MediaType mMediaType;

    public MediaTypeBean(MediaType mMediaType) {
        this.mMediaType = mMediaType;
    }

    public MediaType getMediaType() {
        return mMediaType;
    }

    public void setMediaType(MediaType mMediaType) {
        this.mMediaType = mMediaType;
    }

    /**
     * Code comparing name() strings against these constants must use the spellings exactly as
     * declared here, paly included.
     */
    public enum MediaType {
        /**
         * 播放
         */
        paly,
        /**
         * 暂停
         */
        pause,
        /**
         * 下一首
         */
        next,
        /**
         * 上一首
         */
        pre,
        /**
         * 音量大
         */
        volume_up,
        /**
         * 音量小
         */
        volume_down,
    }
}
