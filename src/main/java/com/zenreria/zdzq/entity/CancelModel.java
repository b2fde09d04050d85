package com.zenreria.zdzq.entity;

/**
 * The report server's JSON answer; nothing of it is read.
 */
public class CancelModel {
}
