package com.heytap.msp.push.parser;

/** Stands in for the push SDK's intent parser type. */
public interface ModeParser {
}
