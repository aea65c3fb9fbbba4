/*
 * Wraps a JSON object holding an awos list of Awos records and an rno string, which Jackson
 * decodes through the annotated setters. Unknown keys are ignored, and a missing awos key leaves
 * the list null.
 */
package com.quameza.caac.weather.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class AwosReal {
    @JsonProperty("awos")
    private ArrayList<Awos> awos;
    @JsonProperty("rno")
    private String rno;

    public AwosReal() {
    }

    @JsonProperty("rno")
    public String getRno() {
        return this.rno;
    }

    @JsonProperty("rno")
    public void setRno(String rno) {
        this.rno = rno;
    }

    @JsonProperty("awos")
    public ArrayList<Awos> getAwos() {
        return this.awos;
    }

    @JsonProperty("awos")
    public void setAwos(ArrayList<Awos> awos) {
        this.awos = awos;
    }
}
