/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.obvotra.jsyapp.bean;

public class OneKeyBindModel
{
}
