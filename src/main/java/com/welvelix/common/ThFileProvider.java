package com.welvelix.common;

import x2.b_2;

/**
 * Declares no members; all behaviour comes from b_2.
 */
public class ThFileProvider extends b_2 {
}
