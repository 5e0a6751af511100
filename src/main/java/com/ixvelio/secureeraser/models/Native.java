package com.ixvelio.secureeraser.models;

/**
 * Model that App creates at start; it holds no state.
 */
public class Native {
}
