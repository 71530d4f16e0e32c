package com.github.telsafen.nightcompress.panama;

/**
 * {@snippet lang=c :
 * typedef _opaque_pthread_rwlock_t pthread_rwlock_t
 * }
 */
public class pthread_rwlock_t extends _opaque_pthread_rwlock_t {

    /**
     * Typedef alias only; every accessor comes from the opaque parent.
     */
    pthread_rwlock_t() {

    }

}
