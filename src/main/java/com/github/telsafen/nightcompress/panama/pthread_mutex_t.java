package com.github.telsafen.nightcompress.panama;

/**
 * {@snippet lang=c :
 * typedef _opaque_pthread_mutex_t pthread_mutex_t
 * }
 */
public class pthread_mutex_t extends _opaque_pthread_mutex_t {

    /**
     * Typedef alias only; every accessor comes from the opaque parent.
     */
    pthread_mutex_t() {

    }

}
