/*
 * ActiveAndroid row in table Message, keyed by column _id, holding one persisted integer status.
 */
package com.quameza.caac.weather.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Message", id = "_id")
class Message extends Model {

    @Column(name = "status")
    public int status;

}
