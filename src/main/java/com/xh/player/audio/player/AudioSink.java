package com.xh.player.audio.player;

/** Where decoded audio is played; closing it optionally stops and flushes what is queued first. */
public interface AudioSink {

    void close(Boolean... shouldFlush);
}
