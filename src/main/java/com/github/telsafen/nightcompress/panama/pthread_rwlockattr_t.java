package com.github.telsafen.nightcompress.panama;

/**
 * {@snippet lang=c :
 * typedef _opaque_pthread_rwlockattr_t pthread_rwlockattr_t
 * }
 */
public class pthread_rwlockattr_t extends _opaque_pthread_rwlockattr_t {

    /**
     * Typedef alias only; every accessor comes from the opaque parent.
     */
    pthread_rwlockattr_t() {

    }

}
