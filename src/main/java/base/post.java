/*
 * Reports one IP address to a web endpoint as a form-encoded POST body "ip=<ip>" and prints each
 * line of the response to standard output. The body stream is closed before the response is read.
 * Any connection or I/O failure propagates to the caller as an exception.
 */
package base;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class post {

    public void send(String link,String ip) throws Exception {
            URL url = new URL(link);
            String query = "ip="+ip;
            URLConnection conn = url.openConnection();
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", Integer.toString(query.length()));
            try (DataOutputStream dos = new DataOutputStream(conn.getOutputStream())) {
                dos.writeBytes(query);
            }
            String line;
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                while ((line = bf.readLine()) != null) {
                    System.out.println(line);
                }
            }
        }
}
