package com.github.telsafen.nightcompress.panama;

/**
 * {@snippet lang=c :
 * typedef _opaque_pthread_attr_t pthread_attr_t
 * }
 */
public class pthread_attr_t extends _opaque_pthread_attr_t {

    /**
     * Typedef alias only; every accessor comes from the opaque parent.
     */
    pthread_attr_t() {

    }

}
