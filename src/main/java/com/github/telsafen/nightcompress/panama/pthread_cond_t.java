package com.github.telsafen.nightcompress.panama;

/**
 * {@snippet lang=c :
 * typedef _opaque_pthread_cond_t pthread_cond_t
 * }
 */
public class pthread_cond_t extends _opaque_pthread_cond_t {

    /**
     * Typedef alias only; every accessor comes from the opaque parent.
     */
    pthread_cond_t() {

    }

}
