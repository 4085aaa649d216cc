package com.bumptech.glide;

/** Glide's load priority (Priority) under its shrunk name; m_2.u takes it by name. */
public enum i_2 {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
