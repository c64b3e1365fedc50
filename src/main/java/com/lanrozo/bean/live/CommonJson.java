/*
 * Pairs a command string with a payload of any type T, both set and read through accessors.
 */
package com.lanrozo.bean.live;

public class CommonJson<T>
{
    private String cmd;
    private T data;

    public String getCmd()
    {
        return cmd;
    }

    public T getData()
    {
        return data;
    }

    public void setCmd(String cmd)
    {
        this.cmd = cmd;
    }

    public void setData(T data)
    {
        this.data = data;
    }
}
