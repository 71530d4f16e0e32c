package com.github.telsafen.nightcompress.panama;

/**
 * {@snippet lang=c :
 * typedef _opaque_pthread_condattr_t pthread_condattr_t
 * }
 */
public class pthread_condattr_t extends _opaque_pthread_condattr_t {

    /**
     * Typedef alias only; every accessor comes from the opaque parent.
     */
    pthread_condattr_t() {

    }

}
