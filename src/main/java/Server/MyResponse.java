/*
 * Generic reply envelope mapped from the JSON keys Code, Status, Message and Data, with a getter
 * and setter for each.
 */
package Server;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyResponse implements Serializable {


@JsonProperty("Code")
private Integer Code;
@JsonProperty("Status")
private Boolean Status;
@JsonProperty("Message")
private String Message;
/**
 * Data is typed Object, so callers must cast or convert it. Code and Status are wrapper types and
 * stay null when a reply omits them.
 */
@JsonProperty("Data")
private Object Data;


public Boolean getStatus() {
return Status;
}

public void setStatus(Boolean status) {
this.Status = status;
}

public Integer getCode() {
return Code;
}

public void setCode(Integer code) {
this.Code = code;
}


public String getMessage() {
return Message;
}

public void setMessage(String message) {
this.Message = message;
}

public Object getData() {
return Data;
}

public void setData(Object data) {
this.Data = data;
}

}
