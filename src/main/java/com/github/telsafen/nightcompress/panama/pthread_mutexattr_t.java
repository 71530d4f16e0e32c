package com.github.telsafen.nightcompress.panama;

/**
 * {@snippet lang=c :
 * typedef _opaque_pthread_mutexattr_t pthread_mutexattr_t
 * }
 */
public class pthread_mutexattr_t extends _opaque_pthread_mutexattr_t {

    /**
     * Typedef alias only; every accessor comes from the opaque parent.
     */
    pthread_mutexattr_t() {

    }

}
