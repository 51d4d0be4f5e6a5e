package com.obvotra.jsyapp.bean;

/**
 * Empty body; it adds no state or behaviour to Object.
 */
public class PersonnelMattersModel {
}
