/*
 * Empty type with no fields or methods, so its instances carry no data.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class PromptUserDetailEntity {
}
