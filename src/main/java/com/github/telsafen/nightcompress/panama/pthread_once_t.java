package com.github.telsafen.nightcompress.panama;

/**
 * {@snippet lang=c :
 * typedef _opaque_pthread_once_t pthread_once_t
 * }
 */
public class pthread_once_t extends _opaque_pthread_once_t {

    /**
     * Typedef alias only; every accessor comes from the opaque parent.
     */
    pthread_once_t() {

    }

}
