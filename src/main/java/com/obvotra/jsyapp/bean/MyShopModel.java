/*
 * Declares an empty class: no fields, no methods and no behaviour of its own.
 */
package com.obvotra.jsyapp.bean;

public class MyShopModel
{
}
